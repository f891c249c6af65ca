/*
 * Tests the game latency page against real local sockets. setUp starts a server that accepts,
 * counts and closes each connection, and it also takes a port on which nothing listens. open
 * starts the activity through its static start and replaces the view model's game list with
 * entries on 127.0.0.1. Each test picks rows, presses start and waits for the report or the tip,
 * because pings run on other threads and post back to the main looper. tearDown destroys the
 * activity and then closes the server, which ends the accept thread.
 */
package com.obtarel.server.ctsprime.function.gametest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.server.ctsprime.R;
import com.obtarel.server.ctsprime.function.gametest.util.ClickThrottle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import app.gametest.model.AppInfo;

@RunWith(RobolectricTestRunner.class)
public class GameTestActivityTest {

  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * Incremented on the accept thread and read on the test thread, so it is atomic.
   */
  private final AtomicInteger connections = new AtomicInteger();
  private ServerSocket server;
  private int closedPort;
  private ActivityController<CsRuYiGameTestActivity> controller;
  private CsRuYiGameTestActivity activity;

  @Before
  public void setUp() throws Exception {
    // A new process has no click recorded; Robolectric keeps statics from earlier tests.
    ClickThrottle.lastClickTime = 0;
    server = new ServerSocket(0);
    // The loop runs until server.close() in tearDown makes accept throw, and that exception ends
    // the thread quietly.
    new Thread(() -> {
      try {
        while (true) {
          Socket socket = server.accept();
          connections.incrementAndGet();
          socket.close();
        }
      } catch (Exception closed) {
        // The server closed.
      }
    }).start();
    // Binding port 0 and closing it at once yields a port that was just free, so a connection to
    // it is refused.
    ServerSocket closed = new ServerSocket(0);
    closedPort = closed.getLocalPort();
    closed.close();
  }

  @After
  public void tearDown() throws Exception {
    // Assumes open has run, since controller is set only there.
    controller.pause().stop().destroy();
    server.close();
  }

  /** Opens the page as its start does, with games on this machine only. */
  private void open(AppInfo... games) {
    CsRuYiGameTestActivity.start(app, "test");
    controller = Robolectric.buildActivity(CsRuYiGameTestActivity.class,
        shadowOf(app).getNextStartedActivity()).setup();
    activity = controller.get();
    // The list is set after setup, so it replaces whatever the view model loaded on its own; the
    // idle delivers it to the observers.
    new ViewModelProvider(activity).get(RuYiGameTestViewModel.class)
        .getGameList().setValue(Arrays.asList(games));
    idle();
  }

  private AppInfo game(String name, int port) {
    // The address is "host:port", and every game uses the same icon.
    return new AppInfo(name, "127.0.0.1:" + port, R.drawable.cs_ic_qq);
  }

  private void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  private void waitFor(BooleanSupplier condition) throws InterruptedException {
    // Up to 500 rounds of a 10 ms sleep followed by an idle, about 5 s, then asserts the
    // condition.
    for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
      Thread.sleep(10);
      idle();
    }
    assertTrue(condition.getAsBoolean());
  }

  private View row(int list, int position) {
    RecyclerView recyclerView = activity.findViewById(list);
    // A bare measure and a fixed 1080×1920 layout make the list create view holders, so the
    // position lookup below finds the row.
    recyclerView.measure(0, 0);
    recyclerView.layout(0, 0, 1080, 1920);
    return recyclerView.findViewHolderForAdapterPosition(position).itemView;
  }

  private String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  @Test
  public void pickedGamesArePingedAndTheReportRetestsATappedRow() throws Exception {
    // The third game, on port 1, is never picked, so it is never pinged.
    open(game("本地服", server.getLocalPort()), game("关闭服", closedPort), game("未选", 1));
    View start = activity.findViewById(R.id.tv_action_but);
    // Start is disabled with nothing picked and must become enabled once rows are picked.
    assertFalse(start.isEnabled());
    row(R.id.rv_game_list, 0).performClick();
    row(R.id.rv_game_list, 1).performClick();
    idle();
    assertTrue(start.isEnabled());

    start.performClick();
    // Runs the pending fragment transaction so the progress list exists before it is read.
    activity.getSupportFragmentManager().executePendingTransactions();
    RecyclerView progress = activity.findViewById(R.id.rv_ping_list);
    assertEquals(2, progress.getAdapter().getItemCount());
    assertEquals("本地服", text(row(R.id.rv_ping_list, 0), R.id.tv_app_name));

    waitFor(() -> activity.findViewById(R.id.rv_report_list) != null);
    // Only the reachable server accepts, so exactly one connection is counted; the refused port
    // adds none.
    assertEquals(1, connections.get());
    View reached = row(R.id.rv_report_list, 0);
    assertTrue(text(reached, R.id.iv_net_delay_value).matches("\\d+ms"));
    assertEquals("极好", text(reached, R.id.tv_delay_state));
    View unreachable = row(R.id.rv_report_list, 1);
    // The refused port shows "--" instead of a delay, together with the timeout state.
    assertEquals("--", text(unreachable, R.id.iv_net_delay_value));
    assertEquals("请求超时", text(unreachable, R.id.tv_delay_state));
    assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_report_list)).getAdapter().getItemCount());

    // Tapping a report row retests that game: it makes a second connection, and the row's progress
    // is hidden again when the test is done.
    reached.performClick();
    waitFor(() -> connections.get() == 2
        && row(R.id.rv_report_list, 0).findViewById(R.id.progress).getVisibility() == View.GONE);
    assertEquals("极好", text(row(R.id.rv_report_list, 0), R.id.tv_delay_state));
  }

  @Test
  public void losingTheNetworkShowsTheTipWhoseButtonClosesThePage() throws Exception {
    open(game("本地服", server.getLocalPort()));
    // A null active network makes the page see no connection, so pressing start must bring up the
    // tip instead of pinging.
    shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    row(R.id.rv_game_list, 0).performClick();
    activity.findViewById(R.id.tv_action_but).performClick();

    // The tip appears through posted work, so the test waits until its confirm button exists.
    waitFor(() -> activity.findViewById(R.id.btn_confirm) != null);
    activity.findViewById(R.id.btn_confirm).performClick();
    assertTrue(activity.isFinishing());
  }
}

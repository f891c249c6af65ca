/*
 * Shows a finished job's result from strings passed as intent extras and reports two analytics
 * events. launch packs every argument into extras. onCreate fills the three text views and logs
 * the show event, and every exit through back logs the close event. Both events carry the caller's
 * source as their one parameter.
 */
package com.obtarel.server.ctsprime.function.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obtarel.server.ctsprime.R;

import java.util.Collections;

import analytics.EventTracker;
import app.AppConstants;

/**
 * The result page of a finished job: its title, result text and count. Logs the show event on
 * opening and the close event when left.
 */
public class CsNewRecommandActivity extends AppCompatActivity {

  public static void launch(Context context, String title, String text, String count,
      CompleteOutRecommendType type, String showEvent, String source, String closeEvent) {
    Intent intent = new Intent(context, CsNewRecommandActivity.class)
        .putExtra("title", title).putExtra("text", text).putExtra("count", count)
        .putExtra("type", type).putExtra("show_event", showEvent).putExtra("source", source)
        .putExtra("close_event", closeEvent);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.cs_activity_new_recommand);
    Intent intent = getIntent();
    ((TextView) findViewById(R.id.recommand_title)).setText(intent.getStringExtra("title"));
    ((TextView) findViewById(R.id.recommand_text)).setText(intent.getStringExtra("text"));
    ((TextView) findViewById(R.id.recommand_count)).setText(intent.getStringExtra("count"));
    // Routes the on-screen back button through onBackPressed, so it logs the close event just like
    // the system back key.
    findViewById(R.id.recommand_back).setOnClickListener(v -> onBackPressed());
    logEvent("show_event");
  }

  @Override
  public void onBackPressed() {
    logEvent("close_event");
    super.onBackPressed();
  }

  /**
   * extra names the intent extra that holds the event name: show_event yields the showEvent passed
   * to launch.
   */
  private void logEvent(String extra) {
    EventTracker.getInstance(AppConstants.appContext).logEventWithParams(
        getIntent().getStringExtra(extra),
        Collections.singletonMap("source", getIntent().getStringExtra("source")));
  }
}

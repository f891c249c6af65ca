/*
 * Robolectric tests of the file manager flows, run against real files written under the emulated
 * external storage root. setUp grants storage permissions and opens a plain host activity. Each
 * test writes files with chosen contents and modification times, opens a page by tapping a
 * category card or calling a launch helper, and then drives it with clicks. Scanning and deletion
 * post their results back to the main looper, so the helpers advance it in 200 ms steps, and
 * settle polls until an awaited toast or state appears. Every size in the assertions is the byte
 * length of the written content.
 */
package com.obtarel.server.ctsprime.function.filemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.filemanager.category.FileCategoryBinder;
import app.filemanager.model.FileCategoryItem;

import com.drakeet.multitype.MultiTypeAdapter;
import com.google.android.material.tabs.TabLayout;
import com.obtarel.server.ctsprime.R;
import com.obtarel.server.ctsprime.function.filemanager.control.FileDataProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {

  /**
   * All paths given to write are relative to this directory, and the pages scan under it.
   */
  private final File root = Environment.getExternalStorageDirectory();
  private Activity host;

  @Before
  public void setUp() {
    // Granted before any page opens, because the pages list and delete files.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    host = Robolectric.setupActivity(Activity.class);
  }

  /**
   * The file size equals the content's byte count, so "aaaa" gives "4 B". Parent folders are
   * created first, and the File is returned so a test can check later whether it still exists.
   */
  private File write(String path, String content, long modified) throws IOException {
    File file = new File(root, path);
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), content.getBytes());
    // Fixed modification times give each file a known age, independent of when the test runs.
    file.setLastModified(modified);
    return file;
  }

  private static void idle() {
    // Advances the paused main looper clock by 200 ms, running all work posted or due within that
    // window.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
  }

  /** Runs the main looper until the background work has posted what is awaited. */
  private static void settle(BooleanSupplier done) throws InterruptedException {
    // Runs up to 200 rounds, each advancing the looper by 200 ms and sleeping 20 ms of real time,
    // about 4 s of wall time in total, so background threads can post. The final assertion fails
    // the test if the condition never became true.
    for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
      idle();
      Thread.sleep(20);
    }
    assertTrue(done.getAsBoolean());
  }

  /**
   * Idles first so the list has laid out and bound the row before it is looked up. An id of 0
   * clicks the row itself; any other id clicks that child view. A second idle runs whatever the
   * click posts.
   */
  private static void click(RecyclerView list, int position, int id) {
    idle();
    android.view.View row = list.findViewHolderForAdapterPosition(position).itemView;
    (id == 0 ? row : row.findViewById(id)).performClick();
    idle();
  }

  /**
   * The confirm dialog must be open right after the delete tap, because it is taken as the latest
   * dialog with no idle in between.
   */
  private static void deleteAndConfirm(Activity activity, int deleteId) {
    activity.findViewById(deleteId).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
  }

  /** Shows the category cards in a list and taps one, as the screen that holds them does. */
  private Intent tapCard(int position, FileCategoryItem... cards) {
    RecyclerView list = new RecyclerView(host);
    list.setLayoutManager(new LinearLayoutManager(host));
    MultiTypeAdapter adapter = new MultiTypeAdapter();
    adapter.register(FileCategoryItem.class, new FileCategoryBinder());
    adapter.setItems(Arrays.asList(cards));
    list.setAdapter(adapter);
    host.setContentView(list);
    click(list, position, R.id.click_area);
    return shadowOf(host).getNextStartedActivity();
  }

  /**
   * The target class is checked first, so a wrong navigation fails as a plain class mismatch. The
   * idle after setup lets the page's first scan post its results.
   */
  private <T extends Activity> ActivityController<T> build(Class<T> type, Intent intent) {
    assertEquals(type.getName(), intent.getComponent().getClassName());
    ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
    idle();
    return controller;
  }

  private static FileCategoryItem card(String type, long size) {
    // Only the type and size matter to these tests; the other arguments are placeholders of -1 and
    // null.
    return new FileCategoryItem(type, size, -1, -1, null, null);
  }

  /**
   * Taps a single card of the given type, with size 0, and builds the manager page from the intent
   * it starts.
   */
  private CsFileManagerActivity openManager(String type) {
    return build(CsFileManagerActivity.class, tapCard(0, card(type, 0))).get();
  }

  private static List<String> tabNames(TabLayout tabs) {
    List<String> names = new ArrayList<>();
    for (int i = 0; i < tabs.getTabCount(); i++) {
      // Tab labels carry a count in parentheses, which is cut from the first "(" on, so "DCIM(2)"
      // becomes "DCIM".
      names.add(tabs.getTabAt(i).getText().toString().replaceAll("\\(.*", ""));
    }
    return names;
  }

  private static void selectTab(TabLayout tabs, String key) {
    for (int i = 0; i < tabs.getTabCount(); i++) {
      // Tabs are matched by tag, not by label; a key with no matching tab leaves the selection
      // unchanged before the idle.
      if (key.equals(tabs.getTabAt(i).getTag())) {
        tabs.getTabAt(i).select();
      }
    }
    idle();
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  @Test
  public void aCategoryCardShowsItsTitleAndSizeAndOpensItsPage() {
    Intent images = tapCard(0, card("type_image", 2048),
        card("media_type_duplicate_file", 3 << 20));
    RecyclerView list = (RecyclerView) ((android.view.ViewGroup) host.findViewById(android.R.id.content)).getChildAt(0);
    android.view.View card = list.findViewHolderForAdapterPosition(1).itemView;
    assertEquals("重复文件", ((TextView) card.findViewById(R.id.title_text)).getText().toString());
    assertEquals("3 MB", ((TextView) card.findViewById(R.id.size_text)).getText().toString());
    assertEquals("type_image", images.getStringExtra("media_type"));
    assertEquals(CsFileManagerActivity.class.getName(), images.getComponent().getClassName());

    // The second card is the duplicate-files card, and it opens the duplicate page instead of the
    // manager.
    card.findViewById(R.id.click_area).performClick();
    assertEquals(CsRepeatFileActivity.class.getName(),
        shadowOf(host).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void eachTypeListsItsFilesInFolderTabs() throws IOException {
    write("DCIM/Camera/a.jpg", "a", 1000);
    write("DCIM/b.png", "bb", 2000);
    write("Pictures/c.jpg", "ccc", 3000);
    write("Movies/v.mp4", "v", 1000);
    write("Music/s.mp3", "s", 1000);
    write("Download/d.pdf", "d", 1000);
    write("Documents/e.txt", "e", 1000);
    // setLength makes a 10L << 20 byte file (10 MiB) without writing content; in the table below
    // it counts only as a big file.
    try (RandomAccessFile big = new RandomAccessFile(new File(root, "Download/big.bin"), "rw")) {
      big.setLength(10L << 20);
    }
    // Each row holds the type key, the count line, the first tab's label, and then the folder
    // tabs. The folder tabs are compared after sorting, so their order on screen does not matter.
    String[][] expected = {
        {"type_image", "共 3 张图片", "全部", "DCIM", "Pictures"},
        {"type_video", "共 1 个视频", "全部", "Movies"},
        {"type_audio", "共 1 个音频", "全部", "Music"},
        {"type_doc", "共 2 个文档", "全部", "Documents", "Download"},
        {"type_bigfile", "共 1 个大文件", "全部", "Download"}};
    for (String[] type : expected) {
      CsFileManagerActivity manager = openManager(type[0]);
      assertEquals(type[1], text(manager, R.id.item_count));
      List<String> tabs = tabNames(manager.tabLayout);
      assertEquals(tabs.get(0), type[2]);
      assertEquals(Arrays.asList(type).subList(3, type.length),
          tabs.subList(1, tabs.size()).stream().sorted().collect(java.util.stream.Collectors.toList()));
      // Stripping non-digits from the count line gives the expected list size, so "共 3 张图片"
      // expects 3 rows on the first tab.
      assertEquals(Integer.parseInt(type[1].replaceAll("\\D", "")), manager.adapter.getItemCount());
    }
  }

  @Test
  public void selectingAndDeletingRemovesTheFilesAndToastsTheFreedSize() throws Exception {
    // a is 4 bytes, b is 6 and c is 1; selecting the DCIM tab leaves only a and b in the list.
    File a = write("DCIM/a.jpg", "aaaa", 3000);
    File b = write("DCIM/b.jpg", "bbbbbb", 2000);
    File c = write("Pictures/c.jpg", "c", 1000);
    CsFileManagerActivity manager = openManager("type_image");
    selectTab(manager.tabLayout, "DCIM");
    assertEquals(2, manager.adapter.getItemCount());

    // Checking row 0 selects a alone, so the summary shows a's 4 bytes.
    click(manager.recyclerView, 0, R.id.fm_check);
    assertEquals("4 B", text(manager, R.id.delete_size_summary));
    deleteAndConfirm(manager, R.id.delete_layout);
    // Deletion runs off the main thread, so settle waits for the toast that names the freed size.
    settle(() -> "4 B 空间已经释放".equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(a.exists());
    assertTrue(b.exists());
    assertEquals(1, manager.adapter.getItemCount());

    // The select-all control now covers only b, so this deletion frees 6 B.
    manager.findViewById(R.id.selection_layout).performClick();
    deleteAndConfirm(manager, R.id.delete_layout);
    settle(() -> "6 B 空间已经释放".equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(b.exists());
    assertTrue(c.exists());
    // Once DCIM is empty its tab goes, leaving the all tab and Pictures; the tabs are rebuilt by
    // posted work, hence settle.
    settle(() -> tabNames(manager.tabLayout).equals(Arrays.asList("全部", "Pictures")));
  }

  @Test
  public void withNothingOfATypeThePageSaysSoAndCloses() throws IOException {
    // The only file is an image, so the document page finds nothing, toasts and finishes while it
    // opens.
    write("DCIM/a.jpg", "a", 1000);
    CsFileManagerActivity manager = openManager("type_doc");
    assertTrue(manager.isFinishing());
    assertEquals("无该类型文件需要清理", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void thePreviewPagesThroughSelectsAndDeletesOnce() throws Exception {
    File a = write("DCIM/a.jpg", "aa", 3000);
    File b = write("DCIM/b.jpg", "bb", 2000);
    File c = write("DCIM/c.jpg", "cc", 1000);
    CsFileManagerActivity manager = openManager("type_image");
    // Tapping the whole of row 1 opens the preview at that file, and the index is one-based, so it
    // reads "2/3".
    click(manager.recyclerView, 1, 0);
    CsFilePreviewActivity preview = build(CsFilePreviewActivity.class,
        shadowOf(manager).getNextStartedActivity()).get();
    assertEquals("2/3", text(preview, R.id.tv_video_index));

    preview.mViewPager.setCurrentItem(2);
    assertEquals("3/3", text(preview, R.id.tv_video_index));
    // Pages 2 and 0 are selected, two files of 2 bytes each, which gives "已选 2 个" and "共 4 B".
    preview.findViewById(R.id.select_layout).performClick();
    preview.mViewPager.setCurrentItem(0);
    preview.findViewById(R.id.select_layout).performClick();
    assertEquals("已选 2 个", text(preview, R.id.select_num));
    assertEquals("共 4 B", text(preview, R.id.size_txt));

    // The count is taken before deleting so the test can require exactly one toast for the whole
    // delete.
    int toasts = ShadowToast.shownToastCount();
    deleteAndConfirm(preview, R.id.delete_layout);
    settle(preview::isFinishing);
    idle();
    assertEquals(toasts + 1, ShadowToast.shownToastCount());
    assertEquals("4 B 空间已经释放", ShadowToast.getTextOfLatestToast());
    assertFalse(a.exists());
    assertTrue(b.exists());
    assertFalse(c.exists());
    // The manager page behind the preview must also drop the two deleted files.
    assertEquals(1, manager.adapter.getItemCount());
  }

  private ActivityController<CsRepeatFileActivity> openDuplicates() {
    // The page is launched from the host with the argument "feature", and its intent is taken from
    // the host's shadow.
    CsRepeatFileActivity.launch(host, "feature");
    return build(CsRepeatFileActivity.class, shadowOf(host).getNextStartedActivity());
  }

  @Test
  public void twoIdenticalFilesMakeOneGroupAndDeletingItKeepsOneCopy() throws Exception {
    // x and y hold the same four bytes and form one group; z's content differs, so z is in no
    // group.
    File kept = write("Download/x.jpg", "same", 1000);
    File copy = write("DCIM/y.jpg", "same", 2000);
    File other = write("DCIM/z.jpg", "diff", 3000);
    CsRepeatFileActivity duplicates = openDuplicates().get();
    assertEquals("共 1 组重复文件", text(duplicates, R.id.repeat_count));

    // Checking the group selects every copy but one: here 4 B, a single copy of the four-byte
    // content.
    click(duplicates.recyclerView, 0, R.id.fm_check);
    assertEquals("4 B", text(duplicates, R.id.repeat_total_size));
    // A reload of the groups keeps the selection.
    FileDataProvider.getInstance().reload();
    // Idle so the reloaded groups rebind before the selected size is read again.
    idle();
    assertEquals("4 B", text(duplicates, R.id.repeat_total_size));
    deleteAndConfirm(duplicates, R.id.repeat_delete_layout);
    settle(() -> "4 B空间已经释放".equals(ShadowToast.getTextOfLatestToast()));
    assertTrue(kept.exists());
    assertFalse(copy.exists());
    assertTrue(other.exists());
    // Deleting the only group leaves nothing to show, so the page finishes.
    assertTrue(duplicates.isFinishing());
  }

  @Test
  public void theGroupPageChoicesHoldWhenTheDuplicatePageResumes() throws Exception {
    // Three four-byte copies of the same content, so checking the group selects two of them, 8 B.
    File first = write("a.jpg", "same", 1000);
    File second = write("b.jpg", "same", 2000);
    File third = write("c.jpg", "same", 3000);
    ActivityController<CsRepeatFileActivity> controller = openDuplicates();
    CsRepeatFileActivity duplicates = controller.get();
    click(duplicates.recyclerView, 0, R.id.fm_check);
    assertEquals("8 B", text(duplicates, R.id.repeat_total_size));

    // Tapping the row itself rather than its check opens the group page for that group.
    click(duplicates.recyclerView, 0, 0);
    CsRepeatFilePreActivity group = build(CsRepeatFilePreActivity.class,
        shadowOf(duplicates).getNextStartedActivity()).get();
    RecyclerView copies = group.findViewById(R.id.fm_pre_list);
    // Toggling the first two copies leaves only the third selected, as the deletion below
    // confirms.
    click(copies, 0, R.id.fm_check);
    click(copies, 1, R.id.fm_check);
    group.findViewById(R.id.fm_pre_back).performClick();
    assertTrue(group.isFinishing());
    // The duplicate page takes in the group page's choices when it resumes, so the lifecycle is
    // driven before the total is read.
    controller.pause().resume();
    assertEquals("4 B", text(duplicates, R.id.repeat_total_size));

    deleteAndConfirm(duplicates, R.id.repeat_delete_layout);
    settle(() -> "4 B空间已经释放".equals(ShadowToast.getTextOfLatestToast()));
    assertTrue(first.exists());
    assertTrue(second.exists());
    assertFalse(third.exists());
  }
}

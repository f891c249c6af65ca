/*
 * Sorts every file under the shared storage root into image, video, audio, document and big-file
 * lists, and groups files whose content is identical. Each load walks the whole storage, filters
 * the result and hands it to publish. refresh makes one walk for all the lists on a background
 * thread. clear replaces the LiveData objects, so observers must fetch them again after a clear.
 */
package com.obtarel.server.ctsprime.function.filemanager.control;

import android.os.Environment;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obtarel.server.ctsprime.function.filemanager.models.Medium;
import com.simplemobiletools.commons.helpers.ConstantsKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import duplicate.DuplicateGroup;
import duplicate.DuplicateItem;
import kotlin.Unit;

/**
 * The files under the primary shared storage root, by kind: images, videos, audio, documents, big
 * files, and groups of files with identical content. Each load walks the storage on the calling
 * thread and publishes its list, set on the main thread and posted from any other.
 */
public final class FileDataProvider {

  /** Files of at least this size are big files. */
  public static final long BIG_FILE_SIZE = 10L * 1024 * 1024;

  /**
   * Extensions are lower case and have no dot; they are matched against the lowercased text after
   * the last dot of a file name.
   */
  private static final List<String> IMAGES = Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic");
  private static final List<String> VIDEOS = Arrays.asList("mp4", "3gp", "mkv", "avi", "mov", "webm", "flv");
  private static final List<String> AUDIO = Arrays.asList("mp3", "wav", "aac", "flac", "ogg", "m4a", "amr", "wma");
  private static final List<String> DOCUMENTS = Arrays.asList("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "wps");

  private static final FileDataProvider INSTANCE = new FileDataProvider();
  public static final Factory factory = new Factory();

  private MutableLiveData<List<Medium>> images;
  private MutableLiveData<List<Medium>> videos;
  private MutableLiveData<List<Medium>> audio;
  private MutableLiveData<List<Medium>> bigFiles;
  private MutableLiveData<List<Medium>> documents;
  private MutableLiveData<List<DuplicateGroup>> duplicates;

  private FileDataProvider() {
    // Creates the LiveData fields, so they are never null.
    clear();
  }

  public static FileDataProvider getInstance() {
    return INSTANCE;
  }

  /** Drops every list and its observers. */
  public void clear() {
    // These are new objects, not cleared values. Observers of the old objects stay attached to
    // them and get no further updates.
    images = new MutableLiveData<>();
    videos = new MutableLiveData<>();
    audio = new MutableLiveData<>();
    bigFiles = new MutableLiveData<>();
    documents = new MutableLiveData<>();
    duplicates = new MutableLiveData<>();
  }

  public LiveData<List<Medium>> imageLiveData() {
    return images;
  }

  public LiveData<List<Medium>> videoLiveData() {
    return videos;
  }

  public LiveData<List<Medium>> audioLiveData() {
    return audio;
  }

  public LiveData<List<Medium>> bigFileLiveData() {
    return bigFiles;
  }

  public LiveData<List<Medium>> documentLiveData() {
    return documents;
  }

  public LiveData<List<DuplicateGroup>> getDuplicateFileData() {
    return duplicates;
  }

  public void loadImages() {
    // Each load makes a full walk of its own; refresh fills several lists from a single walk.
    publish(images, select(scan(), medium -> hasExtension(medium, IMAGES)));
  }

  public void loadVideos() {
    publish(videos, select(scan(), medium -> hasExtension(medium, VIDEOS)));
  }

  public void loadAudio() {
    publish(audio, select(scan(), medium -> hasExtension(medium, AUDIO)));
  }

  public void loadAudios() {
    loadAudio();
  }

  public void loadBigFiles() {
    publish(bigFiles, select(scan(), medium -> medium.getSize() >= BIG_FILE_SIZE));
  }

  public void loadDocuments() {
    publish(documents, select(scan(), medium -> hasExtension(medium, DOCUMENTS)));
  }

  /** Finds the groups of identical files: same size first, then the same content digest. */
  public void reload() {
    publish(duplicates, groups(scan()));
  }

  private static List<DuplicateGroup> groups(List<Medium> files) {
    Map<Long, List<Medium>> bySize = new HashMap<>();
    // Empty files are left out, since all of them would share one digest.
    for (Medium medium : select(files, medium -> medium.getSize() > 0)) {
      bySize.computeIfAbsent(medium.getSize(), size -> new ArrayList<>()).add(medium);
    }
    Map<String, ArrayList<DuplicateItem>> byDigest = new LinkedHashMap<>();
    for (List<Medium> sameSize : bySize.values()) {
      // A file whose size no other file has can't have a copy, so it is never read. With files of
      // 5, 5 and 3 MB, only the two 5 MB files are hashed.
      if (sameSize.size() < 2) {
        continue;
      }
      for (Medium medium : sameSize) {
        String digest = digest(medium.getPath());
        // Null when the file couldn't be read; that file then joins no group.
        if (digest != null) {
          byDigest.computeIfAbsent(digest, key -> new ArrayList<>()).add(new DuplicateItem(medium));
        }
      }
    }
    List<DuplicateGroup> groups = new ArrayList<>();
    for (Map.Entry<String, ArrayList<DuplicateItem>> entry : byDigest.entrySet()) {
      // A digest that only one file has makes no group. Copies with equal times are ordered by
      // path, so the same copy is kept on every scan.
      if (entry.getValue().size() > 1) {
        // The oldest copy comes first: it is the one kept.
        entry.getValue().sort(Comparator.comparingLong((DuplicateItem item) -> item.getMedium().getModified())
            .thenComparing(item -> item.getMedium().getPath()));
        // The hex digest becomes the group's key.
        groups.add(new DuplicateGroup(entry.getKey(), entry.getValue()));
      }
    }
    return groups;
  }

  /** Reloads every list off the main thread, from one walk of the storage. */
  public void refresh() {
    ConstantsKt.ensureBackgroundThread(() -> {
      // One walk is shared by all six lists, which are published one after another.
      List<Medium> all = scan();
      publish(images, select(all, medium -> hasExtension(medium, IMAGES)));
      publish(videos, select(all, medium -> hasExtension(medium, VIDEOS)));
      publish(audio, select(all, medium -> hasExtension(medium, AUDIO)));
      publish(bigFiles, select(all, medium -> medium.getSize() >= BIG_FILE_SIZE));
      publish(documents, select(all, medium -> hasExtension(medium, DOCUMENTS)));
      publish(duplicates, groups(all));
      return Unit.INSTANCE;
    });
  }

  private static <T> void publish(MutableLiveData<T> data, T value) {
    // setValue delivers at once on the main thread. postValue hands the value over later, and of
    // two posts made before the main thread runs, only the second is delivered.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      data.setValue(value);
    } else {
      data.postValue(value);
    }
  }

  /** The files under the storage root, newest first. */
  private static List<Medium> scan() {
    List<Medium> found = new ArrayList<>();
    walk(Environment.getExternalStorageDirectory(), found);
    // Newest first; files with the same modification time are ordered by path.
    found.sort(Comparator.comparingLong(Medium::getModified).reversed().thenComparing(Medium::getPath));
    return found;
  }

  private static List<Medium> select(List<Medium> files, Predicate<Medium> accept) {
    List<Medium> selected = new ArrayList<>();
    for (Medium medium : files) {
      if (accept.test(medium)) {
        selected.add(medium);
      }
    }
    return selected;
  }

  private static void walk(File dir, List<Medium> found) {
    // Null for an unreadable folder, which is skipped; hidden folders are walked like any other.
    File[] files = dir.listFiles();
    if (files == null) {
      return;
    }
    for (File file : files) {
      if (file.isDirectory()) {
        walk(file, found);
      } else {
        // Size and time are read once here, so later changes to the file don't show until the next
        // walk.
        found.add(new Medium(file.getAbsolutePath(), file.length(), file.lastModified()));
      }
    }
  }

  private static boolean hasExtension(Medium medium, List<String> extensions) {
    String name = medium.getName();
    // Photo.JPG gives jpg and matches; a.tar.gz gives gz; a name without a dot never matches.
    int dot = name.lastIndexOf('.');
    return dot >= 0 && extensions.contains(name.substring(dot + 1).toLowerCase(Locale.ROOT));
  }

  private static String digest(String path) {
    try (InputStream in = new FileInputStream(path)) {
      MessageDigest md5 = MessageDigest.getInstance("MD5");
      byte[] buffer = new byte[8192];
      // read returns -1 at the end of the file, which stops the loop, so the whole file is hashed
      // in 8 KB chunks.
      for (int read; (read = in.read(buffer)) > 0; ) {
        md5.update(buffer, 0, read);
      }
      StringBuilder hex = new StringBuilder();
      for (byte b : md5.digest()) {
        // Two lower-case hex digits per byte make the MD5 key 32 characters long.
        hex.append(String.format("%02x", b));
      }
      return hex.toString();
    } catch (IOException | NoSuchAlgorithmException e) {
      // A read failure yields null instead of an exception, so one bad file doesn't stop the
      // grouping.
      return null;
    }
  }

  /** Hands out the one provider. */
  public static final class Factory {

    /**
     * Returns the same singleton as getInstance.
     */
    public FileDataProvider create() {
      return INSTANCE;
    }
  }
}

/*
 * Runs a junk scan on a background thread and publishes the result as three LiveData values: the
 * categories, each category's item list, and the total size. loadData is the only writer, and the
 * getters hand out read-only views of the same objects.
 */
package com.obtarel.server.ctsprime.function.cleanup.rubbish.library;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The junk that a scan found: its categories, their items and the total size. Values are posted,
 * so a load may run on any thread; loadData runs the scan on a background thread.
 */
public class CleanViewModel extends ViewModel {
  /**
   * One thread is shared by every instance, so scans asked for from several screens run one after
   * another, in call order.
   */
  private static final ExecutorService SCANNER = Executors.newSingleThreadExecutor();

  private final MutableLiveData<List<List<RubbishItem>>> rubbishList = new MutableLiveData<>();
  private final MutableLiveData<Long> totalSize = new MutableLiveData<>();
  private final MutableLiveData<List<RubbishCategory>> categories = new MutableLiveData<>();

  public void loadData() {
    SCANNER.execute(() -> {
      List<RubbishCategory> found = GarbageCleanManager.Companion.getInstance().scan();
      List<List<RubbishItem>> lists = new ArrayList<>();
      long total = 0;
      for (RubbishCategory category : found) {
        lists.add(category.items);
        total += category.size;
      }
      // These are three separate posts, so an observer of one value may run before the other
      // values arrive.
      categories.postValue(found);
      totalSize.postValue(total);
      rubbishList.postValue(lists);
    });
  }

  public LiveData<List<List<RubbishItem>>> getRubbishList() {
    return rubbishList;
  }

  public LiveData<Long> getTotalSize() {
    return totalSize;
  }

  public LiveData<List<RubbishCategory>> getCategories() {
    return categories;
  }
}

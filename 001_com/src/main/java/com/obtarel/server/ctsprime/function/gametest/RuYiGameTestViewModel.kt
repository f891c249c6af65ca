/*
 * Holds the game-test state shared by the screens: the fixed game list, its selected and confirmed
 * subsets, and a queue of ping tasks worked off by one background coroutine. enqueueSelected
 * replaces the queue with one task per selected game and starts the worker, while addTask appends
 * a task and starts the worker only if it is idle. The isRunning flag allows a single worker loop
 * at a time. The loop stops when releaseData clears that flag, or when a network check after a
 * ping finds no transport, which posts networkError. Results come out through currentGame and
 * loading.
 */
package com.obtarel.server.ctsprime.function.gametest

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meet.module_base.BaseApp
import app.gametest.model.AppInfo
import ping.PingTask
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class RuYiGameTestViewModel : ViewModel() {

    val gameList = MutableLiveData<List<AppInfo>>()
    val selectedGames = MutableLiveData<List<AppInfo>>()
    val confirmedGames = MutableLiveData<List<AppInfo>>()

    val currentGame = MutableLiveData<AppInfo>()
    val loading = MutableLiveData<Boolean>()
    /**
     * A blocking queue, so the main thread can add tasks while the worker coroutine polls.
     */
    private val taskQueue = LinkedBlockingQueue<PingTask>()
    private var pingJob: Job? = null
    private var isRunning = false
    var networkError = MutableLiveData<Boolean>()
        private set


    /**
     * Starts the worker only if no loop is running; otherwise the running loop picks up the task.
     */
    fun addTask(task: PingTask) {
        taskQueue.add(task)
        if (!isRunning) {
            startPingGameTestTask()
        }
    }

    /**
     * Earlier queued tasks are dropped first, so three selected games give exactly three tasks. If
     * a loop is already running, the start call below just returns and that loop drains the new
     * queue.
     */
    fun enqueueSelected() {
        taskQueue.clear()
        val selected = collectSelectedGames()
        selectedGames.value = selected
        selected.forEach {
            taskQueue.add(PingTask(it))
        }
        startPingGameTestTask()
    }

    /**
     * 获取选中的游戏
     */
    fun collectSelectedGames(): List<AppInfo> {
        // Keeps the order of gameList, and returns an empty list when the list is empty or not
        // loaded yet.
        return mutableListOf<AppInfo>().apply {
            gameList.value?.forEach {
                if (it.isSelected) {
                    add(it)
                }
            }
        }
    }

    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        // True only for Wi-Fi, cellular or Ethernet transports. No active network gives null
        // capabilities, and so false.
        return capabilities?.run {
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } ?: false
    }

    /**
     * Replaces gameList with twenty new AppInfo items, so selection flags from any earlier list
     * are not carried over.
     */
    fun loadGameList() {
        val alist = mutableListOf<AppInfo>()

        alist.add(AppInfo("王者荣耀", "pvp.qq.com", 2114453806))
        alist.add(AppInfo("英雄联盟", "lol.qq.com", 2114453848))
        alist.add(AppInfo("和平精英", "gp.qq.com", 2114453713))
        alist.add(AppInfo("绝地求生", "pubg.qq.com", 2114453729))
        alist.add(AppInfo("金铲铲之战", "jcc.qq.com", 2114453728))
        alist.add(AppInfo("穿越火线", "cf.qq.com", 2114453682))
        alist.add(AppInfo("欢乐斗地主", "hlddz.qq.com", 2114453726))
        alist.add(AppInfo("DOTA2", "www.dota2.com.cn", 2114453699))
        alist.add(AppInfo("QQ飞车", "speed.qq.com", 2114453758))
        alist.add(AppInfo("CSGO", "www.csgo.com.cn", 2114453689))
        alist.add(AppInfo("第五人格", "id5.163.com", 2114453697))
        alist.add(AppInfo("部落冲突", "coc.gameark.cn", 2114453671))
        alist.add(AppInfo("开心消消乐", "xxl.qq.com", 2114453732))
        alist.add(AppInfo("地下城勇士", "dnf.qq.com", 2114453698))
        alist.add(AppInfo("荒野行动", "hy.163.com", 2114453725))
        alist.add(AppInfo("阴阳师", "yys.163.com", 2114453849))
        alist.add(AppInfo("梦幻西游3D", "xy3d.163.com", 2114453742))
        alist.add(AppInfo("天天爱消除", "peng.qq.com", 2114453795))
        alist.add(AppInfo("奇迹暖暖", "qjnn.qq.com", 2114453757))
        alist.add(AppInfo("炉石传说", "hs.blizzard.cn", 2114453738))
        gameList.value = alist
    }

    override fun onCleared() {
        releaseData()
    }

    fun releaseData() {
        // Clearing the flag first stops the loop at its next check and lets a later
        // startPingGameTestTask launch a new job. The job is cancelled at once, which ends its
        // wait on the queue, so it can't go on beside a new one.
        isRunning = false
        val job = pingJob?.apply { cancel() }
        // The wait for the old job runs in its own coroutine, so releaseData returns at once.
        GlobalScope.launch {
            try {
                job?.cancelAndJoin()
            } catch (exception: Exception) {
                return@launch
            }

            try {
                // A job started since then is kept.
                if (pingJob === job) pingJob = null
            } catch (exception: Exception) {
            }
        }
    }

    fun startPingGameTestTask() {

        // A second call while a loop is running only returns, which keeps a single worker.
        if (isRunning) return

        isRunning = true

        // Runs off the main thread, so LiveData is updated with postValue. poll() waits up to a
        // second while the queue is empty, which is why loading is posted as true just before
        // waiting; the wait ends so that releaseData can stop the loop, and cancelling the job
        // interrupts it.
        pingJob = GlobalScope.launch {
            while (isRunning) {
                if (taskQueue.isEmpty()) {
                    loading.postValue(true)
                }
                val task = runInterruptible { taskQueue.poll(1, TimeUnit.SECONDS) }

                task?.run {
                    ping()
                    currentGame.postValue(appInfo)
                    // Checked after every ping. With no network, the loop ends after this task and
                    // any remaining tasks stay queued.
                    val isNetworkAvailable = isNetworkAvailable(BaseApp.getAppContext())
                    if (!isNetworkAvailable) {
                        isRunning = false
                        networkError.postValue(true)
                    }
                }
            }
        }
    }

    fun selectAll() {
        gameList.value?.forEach {
            it.isSelected = true
        }
    }

    fun clearLoading() {
        // Set with setValue, so this must be called on the main thread.
        loading.value = false
    }

    fun confirmSelection() {
        // Copies the list reference made by the latest enqueueSelected, and gives null if that was
        // never called.
        confirmedGames.value = selectedGames.value
    }
}

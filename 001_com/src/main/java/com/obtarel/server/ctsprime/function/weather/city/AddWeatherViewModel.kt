/*
 * Backs a city-list screen: it loads saved locations and weather nodes on an IO coroutine and
 * publishes them through LiveData, along with the empty-view visibility and the editing flag.
 * Deleting is deferred: deleteItem queues a node and posts its position, and completeEdit later
 * removes the queued nodes from storage. addGps saves the GPS location, then reloads it, and
 * settingToDef sets a default, then reloads everything.
 */
package com.obtarel.server.ctsprime.function.weather.city

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obtarel.server.ctsprime.function.weather.bean.HomeTitleLocationBean
import com.obtarel.server.ctsprime.function.weather.util.WeatherUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.mvp.BaseWeatherViewModel
import app.mvp.BaseWeatherViewModel.LocationInfo

class AddWeatherViewModel : BaseWeatherViewModel() {

    val locations = MutableLiveData<MutableList<HomeTitleLocationBean>>()
    val nodeList = MutableLiveData<MutableList<WeatherUtil.WeatherNode>>()
    val deletePosition = MutableLiveData<Int>()
    val positionPair = MutableLiveData<Pair<Int, Int>>()
    val emptyVisibility = MutableLiveData(View.GONE)
    val selectedItem = MutableLiveData<Pair<HomeTitleLocationBean, WeatherUtil.WeatherNode?>>()
    val editing = MutableLiveData(false)

    // Nodes removed while editing; they are deleted from storage in completeEdit(). Both run on IO
    // threads, so they take the list's lock.
    val deletedNodes = ArrayList<WeatherUtil.WeatherNode>()

    override fun onCleared() {
        super.onCleared()
        // Empties the lists the LiveData still holds, not just the references.
        locations.value?.clear()
        nodeList.value?.clear()
    }

    fun loadData() {

        viewModelScope.launch(Dispatchers.IO) {
            val locList = WeatherUtil.loadLocations()
            var hasDef = false
            val locs = mutableListOf<HomeTitleLocationBean>().apply {
                locList.forEach {
                    this.add(it)
                    if (it.isDefault) {
                        hasDef = true
                    }
                }
            }
            locations.postValue(locs)
            val nodes: MutableList<WeatherUtil.WeatherNode> = mutableListOf<WeatherUtil.WeatherNode>().apply {
                WeatherUtil.loadNodes().forEach {
                    add(it)
                }
            }
            nodeList.postValue(nodes)
            // The empty view shows only when no loaded location is marked default; three locations
            // with none default give VISIBLE.
            emptyVisibility.postValue(if (hasDef) View.GONE else View.VISIBLE)
        }
    }

    fun addGps(info: LocationInfo) {
        viewModelScope.launch(Dispatchers.IO) {
            val latitude = info.latitude()
            val longitude = info.longitude()
            val name = info.name()
            WeatherUtil.saveGpsLocation(latitude, longitude, name)
            val loc = WeatherUtil.loadGpsLocation()
            selectedItem.postValue(loc)
            // A null GPS location after saving shows the empty view.
            emptyVisibility.postValue(if (loc == null) View.VISIBLE else View.GONE)
        }
    }

    fun completeEdit() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                synchronized(deletedNodes) {
                    deletedNodes.forEach {
                        WeatherUtil.deleteNode(it)
                    }
                    // Clearing inside the lock means any node that deleteItem queues meanwhile
                    // waits and survives for the next completeEdit.
                    deletedNodes.clear()
                }
            }catch (tr:Throwable){
                tr.printStackTrace()
            }
        }
    }


    fun deleteItem(position: Int, node: WeatherUtil.WeatherNode) {
        viewModelScope.launch(Dispatchers.IO) {
            // Returns without queuing when locations has not been posted yet.
            val lc = locations.value?.get(position) ?: return@launch
            synchronized(deletedNodes) { deletedNodes.add(node) }
            // Only the position is posted; the entry stays in locations.
            deletePosition.postValue(position)
            // Deleting the default location shows the empty view even when other locations remain.
            if (lc.isDefault) {
                emptyVisibility.postValue(View.VISIBLE)
            }
        }
    }

    fun settingToDef(node: WeatherUtil.WeatherNode, position: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            WeatherUtil.setDefault(node, position)
            // loadData starts its own coroutine, so this one ends before the reload finishes.
            loadData()
        }
    }

}

/*
 * Builds a search screen in code: each edit of the text box reruns the city list search and shows
 * the matches, with saved ones marked. A tap saves the place on the background thread, then sets
 * OK and closes the screen on the main thread.
 */
package com.obtarel.server.ctsprime.function.weather.city

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obtarel.server.ctsprime.function.weather.util.BackgroundExecutor
import com.obtarel.server.ctsprime.function.weather.util.CityList
import com.obtarel.server.ctsprime.function.weather.util.WeatherUtil

/** City search: the cities and districts of the city list whose name holds the typed text; a pick is saved. */
class CsSouSuoChengShiActivity : AppCompatActivity() {

    /**
     * Saving runs off the main thread because it reads and writes preferences; finishing has to go
     * back to the main thread.
     */
    private val adapter = CityAdapter { bean ->
        BackgroundExecutor.runOnBackground {
            WeatherUtil.saveCity(bean)
            BackgroundExecutor.runOnUi { setResult(RESULT_OK); finish() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val input = EditText(this).apply {
            hint = "输入城市名称"
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // Runs on the main thread at each change; the first search also reads the bundled
                // list file. Blank text empties the list.
                override fun afterTextChanged(s: Editable) = adapter.setItems(CityList.search(s.toString()))
            })
        }
        // Read only once, so the marks do not change while the screen is open.
        adapter.setAddedCodes(WeatherUtil.getLocations().map { it.getLocationKey() }.toSet())
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(input)
            addView(RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); adapter = this@CsSouSuoChengShiActivity.adapter })
        })
    }
}

package com.obtarel.server.ctsprime.function.weather.city

import androidx.lifecycle.ViewModel

/** The select-city screen keeps no state of its own; its tabs have their own view models. */
class SelectCityViewModel : ViewModel()

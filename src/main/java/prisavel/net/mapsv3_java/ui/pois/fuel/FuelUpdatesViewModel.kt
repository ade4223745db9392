/*
 * Passes fuel update data between the UI and Fuel_UpdateDao. Reads hand back the DAO's LiveData
 * unchanged for observers. Writes are launched in viewModelScope and run on Dispatchers.IO, so
 * they stay off the main thread and are cancelled with the ViewModel.
 */
package prisavel.net.mapsv3_java.ui.pois.fuel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import prisavel.net.mapsv3_java.poidatabase.FuelUpdate
import prisavel.net.mapsv3_java.poidatabase.Fuel_UpdateDao

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FuelUpdatesViewModel(val fuelUpdatedao: Fuel_UpdateDao): ViewModel() {

    /**
     * The id, which may be null, is passed to the DAO unchanged.
     */
    fun getFuelUpdateDetails(id: Long?): LiveData<List<FuelUpdate>>
    {
        return fuelUpdatedao.loadAllFuel_UpdatesLiveData(id)
    }

    fun insertFule_UpdateAll(fuelUpdates: List<FuelUpdate>){
        // This returns at once and the insert finishes later, so callers cannot wait for it or see
        // its failure.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                fuelUpdatedao.insertFule_UpdateAll(fuelUpdates)
            }
        }
    }
}

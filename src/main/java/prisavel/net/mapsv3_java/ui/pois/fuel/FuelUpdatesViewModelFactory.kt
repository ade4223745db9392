/*
 * Lets ViewModelProvider build a FuelUpdatesViewModel that needs a Fuel_UpdateDao, which the
 * default no-argument factory cannot supply.
 */
package prisavel.net.mapsv3_java.ui.pois.fuel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import prisavel.net.mapsv3_java.poidatabase.Fuel_UpdateDao

class FuelUpdatesViewModelFactory(private val fuelUpdatedao: Fuel_UpdateDao):
    ViewModelProvider.Factory
{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This accepts FuelUpdatesViewModel or any supertype such as ViewModel. Any other class is
        // rejected with IllegalArgumentException.
        if(modelClass.isAssignableFrom(FuelUpdatesViewModel::class.java))
        {
            @Suppress("UNCHECKED_CAST")
            return FuelUpdatesViewModel(fuelUpdatedao) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

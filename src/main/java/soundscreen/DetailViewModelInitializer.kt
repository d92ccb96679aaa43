package soundscreen

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.wellevia.funny.antitheft.ui.welneria.DetailSoundFragment

/**
 * Gets the sound screen's view model from the store of the owner that ownerProducer gives; a new
 * one starts with the sound the screen's list marks as selected.
 */
class DetailViewModelInitializer(
    private val fragment: DetailSoundFragment,
    private val ownerProducer: () -> Any?,
) : () -> DetailSoundViewModel {
    override fun invoke(): DetailSoundViewModel {
        val factory = viewModelFactory {
            initializer { DetailSoundViewModel(fragment.settingsViewModel, fragment.sounds.firstOrNull { it.isSelected }) }
        }
        return ViewModelProvider(ownerProducer() as ViewModelStoreOwner, factory)[DetailSoundViewModel::class.java]
    }
}

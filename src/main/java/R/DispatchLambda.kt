/*
 * Runs one of several small jobs chosen by an integer kind, using a single captured value whose
 * runtime type must match that kind, or a cast throws ClassCastException. invoke is the entry
 * point. It handles most kinds directly: registering a DataStore file, building a
 * NavHostController, consent information, an ad loader and certificate lists. It sends
 * Int-returning kinds to computeInt and side-effect kinds to dispatch. The anti-theft path in
 * dispatch starts sound, torch blinking and vibration, and later schedules a ServiceTask to end
 * the alarm.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // kind 1: lifecycle's savedStateHandlesVM has no public form

package R

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.PowerManager
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.savedStateHandlesVM
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.NavInflater
import androidx.navigation.NavHostController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import android.os.Bundle
import org.koin.core.scope.Scope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.hardware.blinkTorch
import app.hardware.vibrate
import com.wellevia.funny.antitheft.data.model.SoundSettings as Catalog
import enums.FlashModeType as FlashMode
import enums.VibrationType as VibrationMode
import com.google.android.ump.UserMessagingPlatform
import com.wellevia.funny.antitheft.service.AntiTheftService
import com.wellevia.funny.antitheft.ui.success.DetectFragment
import com.wellevia.funny.antitheft.ui.success.TurnOffFragment
import consent.ConsentManager
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import okhttp3.Connection
import org.koin.core.parameter.ParametersHolder
import pages.PageFragment
import task.ServiceTask
import v4.SplashAdLoader

/**
 * Both fields are fixed at construction, and each call to invoke re-reads them, so one instance
 * repeats the same job each time it is invoked.
 */
class DispatchLambda(
	@JvmField val captured: Any?,
	@JvmField val kind: Int,
) : Lambda<Any?>(0), () -> Any? {

	/**
	 * Reached from invoke for kinds 7, 10 and 16, and the Int is returned boxed.
	 */
	fun computeInt(): Int {
		when (kind) {
			7 -> {
				val fragment = captured as PageFragment
				// Returns 0 when the fragment has no arguments, or when reading the position
				// throws.
				return runCatching { fragment.arguments?.getInt("ARG_POSITION") }.getOrNull()
					?: 0
			}

			10 -> {
				val fragment = captured as DetectFragment
				return fragment.settingsViewModel.mode
			}

			else -> {
				// Any kind other than 7 or 10 lands here, so only kind 16 is routed in with a
				// SerialDescriptor.
				val descriptor = captured as SerialDescriptor
				return descriptor.hashCode()
			}
		}
	}

	override fun invoke(): Any? {
		when (kind) {
			0 -> {
				// Paths are compared as absolute-path strings, so two File objects naming the same
				// file count as duplicates.
				val file = (captured as DataStoreRegistry).produceFile.invoke()
				val path = file.absolutePath
				// The lock makes the check and the add one step, so two threads opening the same
				// file cannot both succeed.
				synchronized(DataStoreRegistry.activeFilesLock) {
					val active = DataStoreRegistry.activeFiles
					val added = active.add(path)
					if (!added) {
						error("There are multiple DataStores active for the same file: $file. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).")
					}
				}

				return file
			}

			1 -> return (captured as androidx.lifecycle.ViewModelStoreOwner).savedStateHandlesVM
			2 -> {
				val navController = captured as NavController
				return NavInflater(navController.context, navController.navigatorProvider)
			}

			3 -> {
				val navHostFragment = captured as NavHostFragment
				val context = navHostFragment.getContext()
				// Before the fragment is attached getContext is null, and this throws
				// IllegalStateException.
				check(context != null) { "NavController cannot be created before the fragment is attached" }
				val navController = NavHostController(context)
				navController.setLifecycleOwner(navHostFragment)
				navController.setViewModelStore(navHostFragment.viewModelStore)
				val navigatorProvider = navController.navigatorProvider
				navigatorProvider.addNavigator(DialogFragmentNavigator(navHostFragment.requireContext(), navHostFragment.childFragmentManager))
				// Uses the fragment's own id unless it is 0 or -1, then falls back to the
				// library's default container id; for example, an id of 0 selects
				// nav_host_fragment_container.
				val containerId = navHostFragment.id.takeIf { i -> i != 0 && i != -1 } ?: androidx.navigation.fragment.R.id.nav_host_fragment_container
				navigatorProvider.addNavigator(FragmentNavigator(navHostFragment.requireContext(), navHostFragment.childFragmentManager, containerId))
				// The restored bundle is consumed once. Its class loader is set to the context's
				// loader before restoreState reads it.
				val savedState = navHostFragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
				if (savedState != null) {
					savedState.classLoader = context.classLoader
					navController.restoreState(savedState)
				}

				// Saves the controller's current state at each save pass, writing an empty bundle
				// when there is none.
				navHostFragment.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:navControllerState") { navController.saveState() ?: Bundle.EMPTY }
				var restoredGraphId = 0
				val graphState = navHostFragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")
				if (graphState != null) {
					restoredGraphId = graphState.getInt("android-support-nav:fragment:graphId")
				}

				// The provider saves restoredGraphId as it stands, so a graph set from the
				// arguments below is saved as 0 and is read from the arguments again after
				// recreation.
				navHostFragment.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:graphId") { bundleOf("android-support-nav:fragment:graphId" to restoredGraphId) }

				val savedGraphId = restoredGraphId
				// A restored graph id takes precedence over the arguments and is set without
				// start-destination arguments.
				if (savedGraphId != 0) {
					navController.setGraph(savedGraphId)
				} else {
					val arguments = navHostFragment.getArguments()
					val graphId = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
					val bundle = arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
					// With no graph id in either place, no graph is set, and the controller is
					// returned empty.
					if (graphId != 0) {
						navController.setGraph(graphId, bundle)
					}
				}
				return navController
			}

			// Looks up consent information with the application context of the ConsentManager's
			// context.
			4 -> return UserMessagingPlatform.getConsentInformation((captured as ConsentManager).context.applicationContext)
			5 -> return SplashAdLoader(captured as AdHost)
			// dispatch returns Unit, so kinds 6, 8, 11 and 19 make invoke return Unit.
			6 -> return dispatch()
			7 -> return computeInt()
			8 -> return dispatch()
			9 -> return captured as Fragment
			10 -> return computeInt()
			11 -> return dispatch()
			// both element sources are kept for either kind
			12 -> return when (kind) {
				12 -> (captured as Array<*>).iterator()
				else -> (captured as Iterable<*>).iterator()
			}

			13 -> return when (kind) {
				12 -> (captured as Array<*>).iterator()
				else -> (captured as Iterable<*>).iterator()
			}

			// Kind 14 hands back the captured value unchanged.
			14 -> return captured
			15 -> {
				val serializer = captured as PolymorphicSerializer<*>
				return serializer.descriptor
			}

			16 -> return computeInt()
			// The handshake must be non-null, and each element must be an X509Certificate, or this
			// throws.
			17 -> return (captured as Connection).handshake()!!.peerCertificates.map {
				(it as X509Certificate)
			}

			18 -> return captured as ParametersHolder
			19 -> return dispatch()
			else -> return "| >> parameters ${captured as ParametersHolder} "
		}
	}

	/**
	 * Handles the kinds that only have effects. Kind 6 triggers the alarm, 8 navigates up, 11
	 * opens the turn-off destination, and every other kind closes the captured Koin Scope.
	 */
	fun dispatch() {
		when (kind) {
			6 -> {
				val service = captured as AntiTheftService
				// The detection broadcast is sent on every call, even when there is no alarm or it
				// is already running.
				LocalBroadcastManager.getInstance(service).sendBroadcast(Intent("INTENT_DETECTED"))
				val alarm = service.alarm
				// Setting isRunning first means a repeated detection does not restart sound, torch
				// or vibration.
				if (alarm != null && !alarm.isRunning) {
					alarm.isRunning = true
					val preferences = alarm.preferences
					val mode = preferences.mode
					// Mode 1 reads wakeScreenAlt, and every other mode reads wakeScreen.
					val wakeScreen = if (mode != 1) {
						if (mode != 2) preferences.wakeScreen else preferences.wakeScreen
					} else {
						preferences.wakeScreenAlt
					}
					val context = alarm.context
					if (wakeScreen) {
						val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
						// The screen is woken only when it is off. The lock times out after 60000
						// ms, one minute.
						if (!powerManager.isInteractive) {
							powerManager.newWakeLock(805306378, "id:wakeupscreen").acquire(60000L)
						}
					}
					// The alarm's wake lock is created once and reused on later alarms.
					if (alarm.wakeLock == null) {
						alarm.wakeLock = (context.getSystemService(Context.POWER_SERVICE) as PowerManager).newWakeLock(268435466, "TAG")
					}
					// Held while the alarm rings; ServiceTask kind 1 releases it when the alarm ends.
					alarm.wakeLock?.acquire(600000L)
					if (alarm.preferences.soundEnabled) {
						val category = alarm.preferences.soundCategory
						// An unknown category falls back to the first catalog sound, which throws
						// if the catalog is empty.
						val sound = Catalog.sounds.firstOrNull { it.soundCategory.id == category }
						alarm.mediaPlayer = MediaPlayer.create(
							context,
							if (sound != null) sound.soundRes else Catalog.sounds[0].soundRes,
						)
						val audioManager = alarm.audioManager
						if (audioManager != null) {
							val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
							// Scales the stored percentage to the stream's maximum and truncates;
							// for example, a maximum of 15 and a volume of 65 give 15 × 0.65 =
							// 9.75, which becomes 9.
							alarm.volume = (maxVolume * (alarm.preferences.volume.toFloat() / 100)).toInt()
							audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, alarm.volume, 0)
						}
						// MediaPlayer.create can return null, in which case the safe calls skip
						// starting and looping.
						alarm.mediaPlayer?.start()
						alarm.mediaPlayer?.isLooping = true
						val volumeTask = alarm.volumeTask
						if (volumeTask != null) {
							// The volume task, if any, runs 10 ms after playback starts.
							alarm.handler.postDelayed(volumeTask, 10L)
						}
					}
					if (alarm.preferences.flashEnabled) {
						val flash = alarm.flashController
						val flashMode = Catalog.flashModes.firstOrNull { it.type == FlashMode.forNumber(alarm.preferences.flashMode) }
						// A flash mode with no catalog match blinks with an interval of 0.
						val interval = if (flashMode != null) flashMode.timeInterval else 0L
						// Any earlier blink is stopped and its scope cancelled first, so only one
						// blink coroutine runs.
						if (flash.blinking) {
							flash.available = false
							flash.blinking = false
							flash.scope?.cancel()
							flash.scope = null
						}
						flash.available = true
						val scope = CoroutineScope(Dispatchers.Default.plus(SupervisorJob()))
						flash.scope = scope
						scope.launch { flash.blinkTorch(-1L, interval) }
					}
					if (alarm.preferences.vibrationEnabled) {
						val vibration = Catalog.vibrations.firstOrNull { it.type == VibrationMode.forNumber(alarm.preferences.vibrationMode) }
						// Vibration is skipped when the mode has no catalog entry or the entry has
						// no timing pattern.
						if (vibration != null) {
							val pattern = vibration.timingPattern
							if (pattern != null) {
								val vibrationController = alarm.vibrationController
								// As with the torch, a running vibration and its scope are
								// cancelled before a new one starts.
								if (vibrationController.active) {
									vibrationController.vibrator?.cancel()
									vibrationController.active = false
									vibrationController.scope?.cancel()
									vibrationController.scope = null
								}
								val scope = CoroutineScope(Dispatchers.Default.plus(SupervisorJob()))
								vibrationController.scope = scope
								scope.launch { vibrationController.vibrate(pattern, 0) }
							}
						}
					}
				}
				// The end task is posted even when the alarm was already running. Its delay is in
				// seconds, so an alarmDelay of 30 waits 30000 ms.
				service.handler.postDelayed(ServiceTask(service, 1), service.preferences.alarmDelay * 1000L)
			}

			8 -> (captured as Fragment).findNavController().navigateUp()

			11 -> {
				// Passes TURN_OFF_NOTIFY as true to the destination reached through
				// navigateSafely.
				val bundle = bundleOf("TURN_OFF_NOTIFY" to true)
				(captured as TurnOffFragment).navigateSafely(2131362701, bundle)
			}

			else -> {
				(captured as Scope).close()
			}
		}
	}
}

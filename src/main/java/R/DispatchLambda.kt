package R

import android.content.Intent
import android.media.MediaPlayer
import android.os.PowerManager
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.fragment.NavHostFragment
import catalog.Catalog
import catalog.FlashMode
import catalog.VibrationMode
import com.google.android.ump.UserMessagingPlatform
import com.wellevia.funny.antitheft.service.AntiTheftService
import com.wellevia.funny.antitheft.ui.settings.SettingFragment
import com.wellevia.funny.antitheft.ui.success.DetectFragment
import com.wellevia.funny.antitheft.ui.success.TurnOffFragment
import consent.ConsentManager
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import pager.PositionFragment
import task.ServiceTask
import v4.SplashAdLoader

/**
 * Runs one of several actions chosen by kind; captured must have the type that kind expects, or
 * the cast throws ClassCastException.
 */
class DispatchLambda(
	@JvmField val captured: Any?,
	@JvmField val kind: Int,
) : Lambda<Any?>(0), () -> Any? {

	fun computeInt(): Int {
		when (kind) {
			7 -> {
				val fragment = captured as PositionFragment
				// Missing arguments, a missing key or any failure while reading yields 0.
				return runCatching { fragment.arguments?.getInt("ARG_POSITION") }.getOrNull()
					?: 0
			}

			10 -> {
				val fragment = captured as DetectFragment
				// Kind 10 returns the detection mode from the fragment's preferences.
				return fragment.preferences.mode
			}

			else -> {
				val descriptor = captured as y6.h_2
				return A6.e0_2.A(descriptor, descriptor.k)
			}
		}
	}

	override fun invoke(): Any? {
		when (kind) {
			0 -> {
				val file = (captured as DataStoreRegistry).produceFile.invoke()
				val path = file.absolutePath
				// The lock makes the check and the insert one step, so two DataStores starting on
				// the same path at once cannot both pass.
				synchronized(DataStoreRegistry.activeFilesLock) {
					val active = DataStoreRegistry.activeFiles
					val added = active.add(path)
					// add returns false when the path is already registered, so a second active
					// DataStore for one file throws IllegalStateException.
					if (!added) {
						error("There are multiple DataStores active for the same file: $file. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).")
					}
				}

				// The path stays registered after returning; nothing in this branch removes it.
				return file
			}

			1 -> return androidx.lifecycle.Y_2.o(captured as androidx.lifecycle.k0_2)
			2 -> {
				val navController = captured as h0.u_2
				return h0.I_2(navController.a, navController.u)
			}

			3 -> {
				val navHostFragment = captured as NavHostFragment
				val context = navHostFragment.getContext()
				// The context is null until the fragment is attached, so building the controller
				// earlier throws IllegalStateException.
				check(context != null) { "NavController cannot be created before the fragment is attached" }
				val navController: h0.u_2 = h0.H_2(context)
				// The observer is moved from the previous owner's lifecycle to this fragment's, so
				// it is registered on only one lifecycle.
				if (navHostFragment != navController.n) {
					val previousOwner = navController.n
					val observer = navController.r
					previousOwner?.lifecycle?.b(observer)
					navController.n = navHostFragment
					navHostFragment.lifecycle.a(observer)
				}
				val viewModelStore = navHostFragment.viewModelStore
				val factory = h0.v_2.e
				if (navController.o_3 != d.c_2(viewModelStore, factory, 0).r(h0.v_2::class.java)) {
					// The ViewModelStore may be swapped only while the back stack is still empty.
					check(navController.g.isEmpty()) { "ViewModelStore should be set before setGraph call" }
					navController.o_3 = d.c_2(viewModelStore, factory, 0).r(h0.v_2::class.java)
				}
				val navigatorProvider = navController.u
				navigatorProvider.a(i0.d_2(navHostFragment.requireContext(), navHostFragment.childFragmentManager))
				// An id of 0 or -1 cannot name a container, so the default container id is used.
				val containerId = navHostFragment.id.takeIf { i -> i != 0 && i != -1 } ?: androidx.navigation.fragment.R.id.nav_host_fragment_container
				navigatorProvider.a(i0.l_2(navHostFragment.requireContext(), navHostFragment.childFragmentManager, containerId))
				val savedState = navHostFragment.savedStateRegistry.a("android-support-nav:fragment:navControllerState")
				if (savedState != null) {
					savedState.classLoader = context.classLoader
					navController.d = savedState.getBundle("android-support-nav:controller:navigatorState")
					navController.e = savedState.getParcelableArray("android-support-nav:controller:backStack")
					val backStackStates = navController.m
					backStackStates.clear()
					val destIds = savedState.getIntArray("android-support-nav:controller:backStackDestIds")
					val ids = savedState.getStringArrayList("android-support-nav:controller:backStackIds")
					// Ids are paired by position, so ids must hold at least as many entries as
					// destIds.
					if (destIds != null && ids != null) {
						var index = 0
						for (destId in destIds) {
							navController.l.put(destId, ids[index])
							index++
						}
					}
					savedState.getStringArrayList("android-support-nav:controller:backStackStates")?.forEach { key ->
						savedState.getParcelableArray("android-support-nav:controller:backStackStates:$key")?.let { array ->
							val deque = ArrayDeque<NavBackStackEntryState>(array.size)
							for (parcelable in array) {
								// Every stored element must be a NavBackStackEntryState, or the
								// cast throws.
								deque.addLast(parcelable as NavBackStackEntryState)
							}
							backStackStates.put(key, deque)
						}
					}
					navController.f = savedState.getBoolean("android-support-nav:controller:deepLinkHandled")
				}

				// The provider is registered after the saved state has been read, so the restored
				// values are in place before they can be saved again.
				navHostFragment.savedStateRegistry.c("android-support-nav:fragment:navControllerState", androidx.activity.f_2(navController, 3))
				val graphState = navHostFragment.savedStateRegistry.a("android-support-nav:fragment:graphId")
				if (graphState != null) {
					navHostFragment.d = graphState.getInt("android-support-nav:fragment:graphId")
				}

				navHostFragment.savedStateRegistry.c("android-support-nav:fragment:graphId", androidx.activity.f_2(navHostFragment, 4))

				val savedGraphId = navHostFragment.d
				// A graph id restored from saved state wins over the arguments and is set without
				// start arguments; 0 means no graph.
				if (savedGraphId != 0) {
					navController.u((navController.B.value as h0.I_2).b(savedGraphId), null)
				} else {
					val arguments = navHostFragment.getArguments()
					val graphId = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
					val bundle = arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
					// With no graph id in the arguments, no graph is set here.
					if (graphId != 0) {
						navController.u((navController.B.value as h0.I_2).b(graphId), bundle)
					}
				}
				return navController
			}

			4 -> return UserMessagingPlatform.getConsentInformation((captured as ConsentManager).context.applicationContext)
			5 -> return SplashAdLoader(captured as AdHost)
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

			14 -> return captured
			15 -> {
				val serializer = captured as x6.f_2
				val descriptor = s6.a_2.f(
					"kotlinx.serialization.Polymorphic",
					y6.c_2.a,
					arrayOf<y6.g_2>(),
					ActionLambda(serializer, 22),
				)
				return y6.b_2(descriptor, serializer.a)
			}

			16 -> return computeInt()
			// e must be non-null, and each element must be an X509Certificate, or this throws.
			17 -> return ((captured as I6.k_2).e!!.a() as Iterable<*>).map {
				(it as X509Certificate)
			}

			18 -> return captured as X6.a_2
			19 -> return dispatch()
			else -> return "| >> parameters ${captured as g7.a_2} "
		}
	}

	fun dispatch() {
		when (kind) {
			6 -> {
				val service = captured as AntiTheftService
				LocalBroadcastManager.getInstance(service).sendBroadcast(Intent("INTENT_DETECTED"))
				val alarm = service.alarm
				// The flag is set first, so a repeated detection while the alarm runs only
				// rebroadcasts and reschedules.
				if (alarm != null && !alarm.isRunning) {
					alarm.isRunning = true
					val preferences = alarm.preferences
					val mode = preferences.mode
					// Mode 1 takes wakeScreenAlt; every other mode takes wakeScreen.
					val wakeScreen = if (mode != 1) {
						if (mode != 2) preferences.wakeScreen else preferences.wakeScreen
					} else {
						preferences.wakeScreenAlt
					}
					val context = alarm.context
					if (wakeScreen) {
						val powerManager = context.getSystemService("power") as PowerManager
						if (!powerManager.isInteractive) {
							powerManager.newWakeLock(805306378, "id:wakeupscreen").acquire(60000L)
						}
					}
					if (alarm.wakeLock == null) {
						alarm.wakeLock = (context.getSystemService("power") as PowerManager).newWakeLock(268435466, "TAG")
					}
					alarm.wakeLock?.acquire(600000L)
					alarm.wakeLock?.release()
					if (alarm.preferences.soundEnabled) {
						val category = alarm.preferences.soundCategory
						// An unknown category falls back to the first catalog sound; an empty
						// catalog throws.
						val sound = Catalog.sounds.firstOrNull { it.soundCategory.id == category }
						alarm.mediaPlayer = MediaPlayer.create(
							context,
							if (sound != null) sound.soundRes else Catalog.sounds[0].soundRes,
						)
						val audioManager = alarm.audioManager
						if (audioManager != null) {
							val maxVolume = audioManager.getStreamMaxVolume(3)
							// Volume is a percent of the stream maximum, truncated, e.g. max 15 at
							// 60 gives 9.
							alarm.volume = (maxVolume * (alarm.preferences.volume.toFloat() / 100)).toInt()
							// Stream 3 is AudioManager.STREAM_MUSIC.
							audioManager.setStreamVolume(3, alarm.volume, 0)
						}
						alarm.mediaPlayer?.start()
						alarm.mediaPlayer?.isLooping = true
						val volumeTask = alarm.volumeTask
						if (volumeTask != null) {
							alarm.handler.postDelayed(volumeTask, 10L)
						}
					}
					if (alarm.preferences.flashEnabled) {
						val flash = alarm.flashController
						val flashMode = Catalog.flashModes.firstOrNull { it.mode == FlashMode.fromValue(alarm.preferences.flashMode) }
						// With no matching flash mode the interval is 0.
						val interval = if (flashMode != null) flashMode.interval else 0L
						// Any running blink is stopped and its scope cancelled first, so only one
						// blink coroutine runs.
						if (flash.isBlinking) {
							flash.isEnabled = false
							flash.isBlinking = false
							flash.scope?.cancel()
							flash.scope = null
						}
						flash.isEnabled = true
						val scope = CoroutineScope(n6.K_2.a.plus(T6.a_2.c()))
						flash.scope = scope
						scope.launch { flash.blink(-1L, interval) }
					}
					if (alarm.preferences.vibrationEnabled) {
						val vibration = Catalog.vibrations.firstOrNull { it.mode == VibrationMode.fromValue(alarm.preferences.vibrationMode) }
						// Vibration is skipped when no mode matches or the pattern is null.
						if (vibration != null) {
							val pattern = vibration.pattern
							if (pattern != null) {
								val vibrationController = alarm.vibrationController
								// An active vibration is cancelled before a new scope starts, so
								// patterns never overlap.
								if (vibrationController.isVibrating) {
									vibrationController.vibrator?.cancel()
									vibrationController.isVibrating = false
									vibrationController.scope?.cancel()
									vibrationController.scope = null
								}
								val scope = CoroutineScope(n6.K_2.a.plus(T6.a_2.c()))
								vibrationController.scope = scope
								scope.launch { vibrationController.vibrate(pattern, 0) }
							}
						}
					}
				}
				// alarmDelay is in seconds; 5 posts the task after 5000 ms. It is posted whether
				// or not the alarm started.
				service.handler.postDelayed(ServiceTask(service, 1), service.preferences.alarmDelay * 1000L)
			}

			8 -> androidx.lifecycle.Y_2.m(captured as SettingFragment).n()

			11 -> {
				val bundle = bundleOf("TURN_OFF_NOTIFY" to true)
				(captured as TurnOffFragment).navigate(2131362701, bundle)
			}

			else -> {
				val scope = captured as j7.a_2
				(scope.b.e as e7.b_2).a("|- (-) Scope - id:'_root_'")
				val callbacks = scope.e
				// no callback can be handled here; reaching one throws
				val callbackIterator = callbacks.iterator()
				if (callbackIterator.hasNext()) {
					C1.k_2.C(callbackIterator.next())
					throw NullPointerException()
				}
				callbacks.clear()
				scope.d = null
				scope.g = true
				val registry = scope.b.a as i7.a_2
				val instances = registry.a.b as S4.b_2
				val scopedInstances = ArrayList<Any?>()
				for (instance in (instances.c as Map<*, *>).values) {
				}
				val scopedIterator = scopedInstances.iterator()
				if (scopedIterator.hasNext()) {
					C1.k_2.C(scopedIterator.next())
					throw NullPointerException()
				}
				// Removing the root entry comes last, after callbacks and scoped instances are
				// handled.
				registry.c.remove("_root_")
			}
		}
	}
}

/*
 * Connects the app update observer's status stream to the settings screen. Each emitted status is
 * tracked first and then stored in currentStatus, and a MediatorLiveData maps it to an
 * AppUpdateState for display. openAppUpdate reads the last stored status to post a one-shot event
 * that either shows the install dialog or starts the update. The subscription is held in a
 * CompositeDisposable, so onCleared must be called to stop it.
 */
package appupdate3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import appupdate2.AppUpdateLifecycleObserver
import appupdate2.AppUpdateStatus
import com.evsazo.shop.settings.overview.SettingsOverviewEvent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import lifecycle.events.SingleEventLiveData
import logging.Logger
import scheduler.SchedulerProvider

class AppUpdatePresenter(
    private val analytics: AppUpdateTracker,
    private val appUpdate: AppUpdateLifecycleObserver,
    private val schedulers: SchedulerProvider
) : AppUpdateContract {
    private val disposables = CompositeDisposable()

    private val viewStateLiveData = SingleEventLiveData<SettingsOverviewEvent>()

    override val lifecycleOwner: LiveData<SettingsOverviewEvent> = viewStateLiveData

    private val updateStateLiveData = MediatorLiveData<AppUpdateState>()
    override val updateState: LiveData<AppUpdateState> = updateStateLiveData
    /**
     * Holds the latest raw status even while nothing observes updateState, so an observer that
     * attaches later still gets the current value through the mediator.
     */
    private val currentStatus = MutableLiveData<AppUpdateStatus>()

    init {
        observeAppUpdateStatus()
        updateStateLiveData.addSource(currentStatus) {
            updateStatusToViewState(it)
        }
    }

    /**
     * Delivers on the main scheduler because onUpdateStatusChange assigns LiveData values
     * directly. An error is only logged, and it ends the stream.
     */
    private fun observeAppUpdateStatus() {
        appUpdate.status
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribeBy(
                onError = ::onAppUpdateError,
                onNext = ::onUpdateStatusChange
            )
            .addTo(disposables)
    }

    /**
     * The when is exhaustive, so a new AppUpdateStatus will not compile until it is mapped.
     * NO_UPDATE_AVAILABLE and FINISHED both hide the entry as GONE.
     */
    private fun mapToViewState(status: AppUpdateStatus): AppUpdateState {
        return when (status) {
            AppUpdateStatus.READY_FOR_INSTALL -> AppUpdateState.READY_TO_INSTALL
            AppUpdateStatus.FLEX_AVAILABLE -> AppUpdateState.AVAILABLE
            AppUpdateStatus.IMMEDIATE_AVAILABLE -> AppUpdateState.AVAILABLE
            AppUpdateStatus.NO_UPDATE_AVAILABLE -> AppUpdateState.GONE
            AppUpdateStatus.FAILED -> AppUpdateState.FAILED
            AppUpdateStatus.DOWNLOADING -> AppUpdateState.DOWNLOADING
            AppUpdateStatus.INSTALLING -> AppUpdateState.INSTALLING
            AppUpdateStatus.FINISHED -> AppUpdateState.GONE
        }
    }

    private fun updateStatusToViewState(status: AppUpdateStatus) {
        updateStateLiveData.value = mapToViewState(status)
    }

    private fun onUpdateStatusChange(status: AppUpdateStatus) {
        analytics.onUpdateStatus(status)
        currentStatus.value = status
    }

    private fun onAppUpdateError(e: Throwable) {
        Logger.e(e)
    }

    /**
     * Before any status arrives the value is null, and null, like DOWNLOADING, INSTALLING or
     * FAILED, falls into the branch that does nothing.
     */
    override fun openAppUpdate() {
        when (currentStatus.value) {
            AppUpdateStatus.READY_FOR_INSTALL -> {
                viewStateLiveData.postValue(SettingsOverviewEvent.ShowUpdateDialog)
            }
            AppUpdateStatus.FLEX_AVAILABLE, AppUpdateStatus.IMMEDIATE_AVAILABLE -> {
                viewStateLiveData.postValue(SettingsOverviewEvent.StartUpdate)
            }
            else -> {
            }
        }
    }

    override fun onCleared() {
        disposables.dispose()
    }
}

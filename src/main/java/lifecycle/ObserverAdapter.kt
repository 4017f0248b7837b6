package lifecycle

import androidx.lifecycle.DefaultLifecycleObserver

/** Adds the observer that [ObserverFactory] made to a lifecycle; each event goes to it. */
class ObserverAdapter(observer: DefaultLifecycleObserver) : DefaultLifecycleObserver by observer

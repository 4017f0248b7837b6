package app.livedata;

import androidx.compose.ui.platform.x0_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

public abstract class LiveDataAdapter {

    /**
     * Starts observing this [LiveData] and represents its values via [State], starting from the
     * current value of the [LiveData]. Every new value posted into the [LiveData] updates the
     * returned [State].
     *
     * @param liveDataList [LiveData] to observe
     */
    public static final State observeAsStateCurrent(
            LiveData liveDataList, Composer composer, int i) {
        composer.startReplaceableGroup(-2027206144);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2027206144, i, -1, "androidx.compose.runtime.livedata.observeAsState (LiveDataAdapter.kt:40)");
        }
        // The current value from liveDataList.getValue() becomes the initial value, and the flags passed
        // on are always 8 rather than i.
        State observeAsState = observeAsState(liveDataList, liveDataList.getValue(), composer, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Closes the group that composer.A opened above, so every return path must pass through
        // it.
        composer.endReplaceableGroup();
        return observeAsState;
    }

    /**
     * Starts observing this [LiveData] and represents its values via [State]. Every new value
     * posted into the [LiveData] updates the returned [State]. If the [LiveData] already has a
     * value, that value is used at once, otherwise [initial] is. The observer is removed again
     * when the effect is disposed.
     *
     * @param liveDataList [LiveData] to observe
     * @param initial value used by the returned [State] until the [LiveData] has a value
     */
    public static final State observeAsState(
            LiveData liveDataList, Object initial, Composer composer, int i) {
        composer.startReplaceableGroup(411178300);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(411178300, i, -1, "androidx.compose.runtime.livedata.observeAsState (LiveDataAdapter.kt:57)");
        }

        // The cast throws ClassCastException if composer.i returns something that is not a
        // LifecycleOwner.
        final LifecycleOwner owner =
                (LifecycleOwner) composer.consume(x0_2.i());

        composer.startReplaceableGroup(-492369756);
        Object remembered = composer.rememberedValue();
        // A MutableState is built only when composer.rememberedValue() returns Composer.Companion.getEmpty(). It is then handed
        // to composer.r, and on other passes the stored object is cast and reused.
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = SnapshotStateKt.j(liveDataList.isInitialized() ? liveDataList.getValue() : initial, null, 2, null);

            composer.updateRememberedValue(remembered);
        }
        composer.endReplaceableGroup();
        final MutableState mutableState = (MutableState) remembered;

        final class LiveDataEffect extends Lambda implements Function1 {
            LiveDataEffect() {
                super(1);
            }

            private static final void setValue(MutableState mutableState, Object obj) {

                mutableState.setValue(obj);
            }

            public DisposableEffectResult createDisposable(DisposableEffectScope scope) {
                // A new observer is made on each effect run. The disposable keeps this exact
                // instance, so c() removes the one that was added and no other.
                Observer observer = obj -> setValue(mutableState, obj);
                liveDataList.observe(owner, observer);
                // Removes the observer again when the effect leaves the composition.
                final class LiveDataDisposable implements DisposableEffectResult {
                    private final Observer observer;
                    private final LiveData liveData;

                    LiveDataDisposable(Observer observer, LiveData liveData) {
                        this.observer = observer;
                        this.liveData = liveData;
                    }

                    @Override
                    public void c() {
                        liveData.removeObserver(observer);
                    }
                }
                return new LiveDataDisposable(observer, liveDataList);
            }

            @Override
            public Object invoke(Object o) {
                return createDisposable((DisposableEffectScope) o);
            }
        };

        // The effect is registered with liveDataList and owner, and its observer is removed again
        // through LiveDataDisposable.c.
        EffectsKt.b(liveDataList, owner, new LiveDataEffect(), composer, 72);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        // Returned as State, so the only writer is the observer in this method.
        return mutableState;
    }

}

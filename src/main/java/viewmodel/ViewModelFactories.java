package viewmodel;

import android.content.Context;

import androidx.compose.ui.platform.x0_2;
import androidx.lifecycle.j1_2;
import androidx.lifecycle.m1_2;
import androidx.lifecycle.p_2;

import y0.k_2;

public abstract class ViewModelFactories {
    public static final j1_2.b_2 provideViewModelFactory(m1_2 owner, k_2 composer, int i) {
        // A with this fixed key and S below bracket the lookup and run on every path.
        composer.A(1770922558);
        // Owners that are not p_2 get a null factory.
        j1_2.b_2 factory = owner instanceof p_2 ? a5.a_2.a((Context) composer.i(x0_2.g()), ((p_2) owner).v()) : null;
        composer.S();
        return factory;
    }
}

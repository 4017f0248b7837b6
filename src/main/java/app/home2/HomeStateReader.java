package app.home2;

import androidx.lifecycle.v0_2;

import ch0.c_2;
import ch0.d_2;

public abstract class HomeStateReader implements d_2 {

    public static String readTextState(v0_2 savedStateHandle) {

        PageVariantArgs pageVariantArgs = PageVariantArgs.INSTANCE;
        // Result of c_2.d is cast to String; any other non-null type throws ClassCastException.
        String targetUrlPath = (String) c_2.d(pageVariantArgs.readPageVariant(savedStateHandle));

        return targetUrlPath;

    }
}

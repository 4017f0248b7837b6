/*
 * Function0 producing a new random UUID string on each call, used by rememberLauncher as the
 * source for its registration key.
 */
package app.activityresult;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

import qi0.t_2;

final class UuidKeyFactory extends t_2 implements Function0 {
    public static final UuidKeyFactory INSTANCE = new UuidKeyFactory();

    UuidKeyFactory() {
        super(0);
    }

    @Override
    public final String invoke() {
        return UUID.randomUUID().toString();
    }
}

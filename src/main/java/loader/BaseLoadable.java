/*
 * Base for loadables that fixes a track's type, format, selection reason and selection data, a
 * start and end time, and a timestamp taken at construction. Every byte read goes through one
 * statsDataSource built around the given source. getBytesLoaded, getUri and getResponseHeaders
 * read their values back from that wrapper, so they reflect the load so far. Subclasses supply the
 * Loader.e_2 loading methods.
 */
package loader;

import a6.h_2;

import android.net.Uri;

import androidx.media3.exoplayer.upstream.Loader;

import j5.v_2;

import java.util.Map;

import m5.a_2;

import o5.c_2;
import o5.f_2;
import o5.m_2;

public abstract class BaseLoadable implements Loader.e_2 {
    protected final m_2 statsDataSource;
    public final f_2 dataSpec;
    public final long endTimeUs;
    public final long startTimeMs;
    public final long startTimeUs;
    public final int trackSelectionReason;
    public final int trackType;
    public final v_2 trackFormat;
    public final Object trackSelectionData;

    public BaseLoadable(c_2 dataSource, f_2 dataSpec, int trackType, v_2 trackFormat, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs) {
        // Subclasses read and close through this wrapper, not through the raw dataSource, so the
        // getters below see their traffic.
        this.statsDataSource = new m_2(dataSource);
        this.dataSpec = (f_2) a_2.e(dataSpec);
        this.trackType = trackType;
        this.trackFormat = trackFormat;
        this.trackSelectionReason = trackSelectionReason;
        this.trackSelectionData = trackSelectionData;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        // Taken from h_2.a() when the object is created, not when loading starts.
        this.startTimeMs = h_2.a();
    }

    public final long getBytesLoaded() {
        return this.statsDataSource.q();
    }

    public final long getDurationMs() {
        // Plain difference of the two bounds, e.g. an end of 5000000 and a start of 2000000 give
        // 3000000.
        return this.endTimeUs - this.startTimeUs;
    }

    public final Map getResponseHeaders() {
        return this.statsDataSource.s();
    }

    public final Uri getUri() {
        return this.statsDataSource.r();
    }
}

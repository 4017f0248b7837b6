/*
 * Turns a size-guide response into SizeGuideData: map returns null for null input, and otherwise
 * copies the title, converts the measuring table field by field and converts the tracking data
 * when it is present.
 */
package app.product.feature;

import analytics.mapper.ContextMappersKt;
import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload;
import com.evsazo.shop.product.detail.data.feature.MeasuringTableResponse;
import com.evsazo.shop.product.detail.data.feature.SizeGuideResponse;

public final class SizeGuideMapperImpl implements SizeGuideMapper {
    /**
     * Copies five fields unchanged; responseDto must be non-null, so a response without a
     * measuring table fails here.
     */
    private final MeasuringTableData mapMeasuringTable(final MeasuringTableResponse responseDto) {
        return new MeasuringTableData(responseDto.getTitle(), responseDto.getTable(), responseDto.getImageTitle(), responseDto.getImageUrl(), responseDto.getText());
    }

    private final SizeGuideData mapSizeGuide(final SizeGuideResponse responseDto) {
        AdobeAnalyticsPayload omnitureTracking;
        // A null tracking payload gives a null measurement, and toMeasurement is then not called.
        return new SizeGuideData(responseDto.getTitle(), this.mapMeasuringTable(responseDto.getMeasuringTable()),
                (omnitureTracking = responseDto.getOmnitureTracking()) != null ? ContextMappersKt.toMeasurement(omnitureTracking) : null);
    }

    @Override
    public SizeGuideData map(final SizeGuideResponse responseDto) {
        SizeGuideData mapSizeGuide;
        if (responseDto != null) {
            mapSizeGuide = this.mapSizeGuide(responseDto);
        }
        else {
            mapSizeGuide = null;
        }
        return mapSizeGuide;
    }
}

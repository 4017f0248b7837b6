package app.approximation

import checker.TypeComparator
import descriptors.TypeParameterDescriptor
import types.KotlinType

/**
 * @property typeParameter a type parameter of a classifier
 * @property inProjection the in-projection of the type parameter
 * @property outProjection the out-projection of the type parameter
 */
private class TypeParameterProjection(
    val typeParameter: TypeParameterDescriptor,
    inProjection: KotlinType,
    outProjection: KotlinType,
) {
    
    val inProjection: KotlinType = inProjection
    
    val outProjection: KotlinType = outProjection
    
    /**
     * Star projection here means the in and out projections compare equal under the default
     * comparator.
     */
    val isStarProjection: Boolean
        get() = TypeComparator.DEFAULT.areEqual(inProjection, outProjection)
}

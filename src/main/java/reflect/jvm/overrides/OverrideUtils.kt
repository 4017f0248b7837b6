/*
 * Copies value parameter descriptors onto a new callable with replacement types, and walks outward
 * through containing classes to find the nearest one that is a Java class descriptor.
 */
package reflect.jvm.overrides

import descriptors.CallableDescriptor
import descriptors.ClassDescriptor
import descriptors.ValueParameterDescriptor
import impl.ValueParameterDescriptorImpl
import javadescriptors.JavaClassDescriptor
import kotlin.collections.zip
import resolve.DescriptorUtils
import types.KotlinType

internal fun copyValueParameters(
    newValueParameterTypes: Collection<KotlinType>,
    oldValueParameters: Collection<ValueParameterDescriptor>,
    newOwner: CallableDescriptor,
): List<ValueParameterDescriptor?> {
    val size1 = newValueParameterTypes.size
    val size2 = oldValueParameters.size
    // Capacity is the smaller size because zip stops at the shorter collection; with 3 new types
    // and 2 old parameters, only 2 descriptors are produced and the extra type is ignored.
    val result: MutableList<ValueParameterDescriptor?> = ArrayList(
        Math.min(
            size1,
            size2
        )
    )

    for ((newType, oldParameter) in newValueParameterTypes.zip(oldValueParameters)) {
        // Only vararg parameters get an element type, which is the element type of the new (array)
        // type, taken from the owner module's built-ins.
        val needToSubstitute = oldParameter.varargElementType != null
        // Each copy takes the new owner and new type but keeps the old parameter's index,
        // annotations, name, default-value flag, crossinline and noinline flags and source.
        result.add(
            ValueParameterDescriptorImpl(
                newOwner,
                null,
                oldParameter.index,
                oldParameter.annotations,
                oldParameter.name,
                newType,
                oldParameter.declaresDefaultValue(),
                oldParameter.isCrossinline,
                oldParameter.isNoinline,
                if (needToSubstitute) DescriptorUtils.getContainingModule(newOwner).builtIns.getArrayElementType(newType) else null,
                oldParameter.source
            )
        )
    }

    return result
}

internal fun ClassDescriptor.findEnclosingJavaClass(): JavaClassDescriptor? {
    // Returns null when no containing class exists; otherwise the first Java class found going
    // outward wins, so for a Kotlin class nested in a Kotlin class inside a Java class, the
    // recursion climbs two levels.
    val enclosingClass = DescriptorUtils.getContainingClass(this) ?: return null

    return (enclosingClass as? JavaClassDescriptor) ?: enclosingClass.findEnclosingJavaClass()
}

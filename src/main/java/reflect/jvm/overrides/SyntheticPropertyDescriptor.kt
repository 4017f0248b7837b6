/*
 * Builds a property descriptor for a class from a getter accessor and an optional setter, passing
 * the superclass empty annotations, the getter's modality, visibility and kind, the overridden
 * property's name, and a flag for whether a setter exists.
 */
package reflect.jvm.overrides

import annotations.Annotations
import descriptors.CallableMemberDescriptor
import descriptors.ClassDescriptor
import descriptors.PropertyAccessorDescriptor
import descriptors.PropertyDescriptor

class SyntheticPropertyDescriptor(
    ownerDescriptor: ClassDescriptor,
    private val getterMethod: PropertyAccessorDescriptor,
    private val setterMethod: PropertyAccessorDescriptor?,
    private val overriddenProperty: PropertyDescriptor,
) : PropertyDescriptorImpl(
    ownerDescriptor,
    Annotations.EMPTY,
    getterMethod.modality,
    getterMethod.visibility,
    setterMethod != null,
    overriddenProperty.name,
    getterMethod.kind,
    null,
    CallableMemberDescriptor.Kind.DECLARATION,
    false, null
)

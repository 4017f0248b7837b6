/*
 * Bundles a lite protobuf extension registry with generated extension handles that a concrete
 * subclass must supply, one per item the fields name, such as the package name, annotations on
 * each kind of declaration and compile-time values. The class has no behaviour of its own; it only
 * exposes these values as read-only properties, so subclasses decide which extensions are used.
 */
package deserialization.protobuf.extensions

import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite

/**
 * The four nullable extensions (field, delegate field, lateinit field and delegated property
 * annotations) may be absent, so readers must handle null for them; the other twelve are always
 * supplied.
 */
abstract class ProtoExtensions(
    val extensionRegistry: ExtensionRegistryLite,
    val packageFqName: GeneratedMessageLite.GeneratedExtension<*, *>,
    val constructorAnnotation: GeneratedMessageLite.GeneratedExtension<*, *>,
    val classAnnotation: GeneratedMessageLite.GeneratedExtension<*, *>,
    val functionAnnotation: GeneratedMessageLite.GeneratedExtension<*, *>,
    val fieldAnnotation: GeneratedMessageLite.GeneratedExtension<*, *>?,
    val propertyAnnotation: GeneratedMessageLite.GeneratedExtension<*, *>,
    val propertyGetterAnnotation: GeneratedMessageLite.GeneratedExtension<*, *>,
    val propertySetterAnnotation: GeneratedMessageLite.GeneratedExtension<*, *>,
    val delegateFieldAnnotation: GeneratedMessageLite.GeneratedExtension<*, *>?,
    val lateinitFieldAnnotation: GeneratedMessageLite.GeneratedExtension<*, *>?,
    val delegatedPropertyAnnotation: GeneratedMessageLite.GeneratedExtension<*, *>?,
    val enumEntryAnnotation: GeneratedMessageLite.GeneratedExtension<*, *>,
    val compileTimeValue: GeneratedMessageLite.GeneratedExtension<*, *>,
    val parameterAnnotation: GeneratedMessageLite.GeneratedExtension<*, *>,
    val typeAnnotation: GeneratedMessageLite.GeneratedExtension<*, *>,
    val typeParameterAnnotation: GeneratedMessageLite.GeneratedExtension<*, *>,
)

/*
 * Returns the raw class behind a reflected type by delegating to TypesJvm.getRawType.
 */
package reflect

import java.lang.reflect.Type

fun Type.getRawClass(): Class<*> = TypesJvm.getRawType(this)

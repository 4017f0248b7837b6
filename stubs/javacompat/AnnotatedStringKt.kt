// Stands in for the constructor `AnnotatedString(text, spanStyles, paragraphStyles)` called with its
// default mask (the synthetic AnnotatedString(String, List, List, int, DefaultConstructorMarker),
// which javac cannot call). Hands the arguments on to it unchanged.
@file:JvmName("AnnotatedStringKt")

package javacompat

import androidx.compose.ui.text.AnnotatedString

private val constructorWithDefaults = AnnotatedString::class.java.constructors.single {
    it.parameterCount == 5 && it.parameterTypes[0] == String::class.java && it.parameterTypes[2] == List::class.java
}

fun AnnotatedString(text: String, spanStyles: List<*>?, paragraphStyles: List<*>?, mask: Int, marker: Any?): AnnotatedString =
    constructorWithDefaults.newInstance(text, spanStyles, paragraphStyles, mask, marker) as AnnotatedString

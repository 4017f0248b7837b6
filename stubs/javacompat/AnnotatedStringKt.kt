// Stands in for AnnotatedString's constructor called with a default mask (the Java name
// `new AnnotatedString(text, spans, paragraphs, mask, marker)`), which javac cannot call: the
// constructor taking the mask is synthetic. Hands the arguments on to it unchanged.
@file:JvmName("AnnotatedStringKt")

package javacompat

import androidx.compose.ui.text.AnnotatedString

private val constructorWithDefaults = AnnotatedString::class.java.constructors.single {
    it.parameterCount == 5 && it.parameterTypes[0] == String::class.java
}

fun AnnotatedString(
    text: String, spanStyles: List<*>?, paragraphStyles: List<*>?, mask: Int, marker: Any?,
): AnnotatedString = constructorWithDefaults.newInstance(text, spanStyles, paragraphStyles, mask, marker) as AnnotatedString

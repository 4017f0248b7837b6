/*
 * Converts a server EditorialSlot into EditorialData and wraps it in an EditorialSlotComposer.
 * build does all the work: it maps the title, optional subtitle, description and action texts
 * through toTextModel, and the button styles through toButtonStyle. It maps the image shape and
 * variant through the two enum mappers. Light and dark colors are kept as separate fields, and
 * each call to build creates a new composer.
 */
package app.slot

import app.editorial.EditorialButtonStyle
import app.editorial.EditorialData
import app.editorial.EditorialText
import app.priratro.mapping.SlotComposer
import com.evsazo.sdui.client.model.ButtonStyle
import com.evsazo.sdui.client.model.EditorialSlot
import com.evsazo.sdui.client.model.Image
import com.evsazo.sdui.client.model.Text

internal class EditorialSlotMapper(private val editorialSlot: EditorialSlot) {

    private fun toButtonStyle(editorialButtonStyle: ButtonStyle) =
        EditorialButtonStyle(
            backgroundColorLight = editorialButtonStyle.backgroundColor?.light,
            backgroundColorDark = editorialButtonStyle.backgroundColor?.dark,
            borderColorLight = editorialButtonStyle.borderColor?.light,
            borderColorDark = editorialButtonStyle.borderColor?.dark,
        )

    private fun toTextModel(text: Text) =
        EditorialText(
            text = text.text,
            fontFamily = text.style?.fontFamily?.name,
            lightColor = text.style?.color?.light,
            darkColor = text.style?.color?.dark,
        )

    /**
     * Only CIRCLE maps to CIRCLE; any other shape becomes RECTANGLE.
     */
    private fun toImageShape(shape: Image.ImageShape) =
        if (shape == Image.ImageShape.CIRCLE) EditorialData.ImageShape.CIRCLE else EditorialData.ImageShape.RECTANGLE

    /**
     * Only DEFAULT places the image on the LEFT; every other variant places it on the RIGHT.
     */
    private fun toVariant(variant: EditorialSlot.Variant) =
        if (variant == EditorialSlot.Variant.DEFAULT) EditorialData.ImageAlignment.LEFT else EditorialData.ImageAlignment.RIGHT

    fun build(): SlotComposer {
        // Optional parts stay null when the slot lacks them, while title and image are read
        // without a null check.
        val editorialData = EditorialData(
            title = toTextModel(editorialSlot.title),
            imageUrl = editorialSlot.image.url,
            subtitle = editorialSlot.subtitle?.let { toTextModel(it) },
            description = editorialSlot.description?.let { toTextModel(it) },
            backgroundColorLight = editorialSlot.backgroundColor?.light,
            backgroundColorDark = editorialSlot.backgroundColor?.dark,
            primaryButtonText = editorialSlot.primaryAction?.text?.let { toTextModel(it) },
            primaryButtonStyle = editorialSlot.primaryAction?.buttonStyle?.let { toButtonStyle(it) },
            secondaryButtonStyle = editorialSlot.secondaryAction?.buttonStyle?.let { toButtonStyle(it) },
            secondaryButtonText = editorialSlot.secondaryAction?.text?.let { toTextModel(it) },
            imageAlignment = editorialSlot.variant?.let { toVariant(it) },
            imageShape = editorialSlot.image.imageShape?.let { toImageShape(it) },
        )
        // The primary action's click becomes titleEvent and the secondary action's click becomes
        // subtitleEvent. imageEvent carries the slot's inView event rather than a click.
        return EditorialSlotComposer(
            editorialData = editorialData,
            titleEvent = editorialSlot.primaryAction?.onClick,
            subtitleEvent = editorialSlot.secondaryAction?.onClick,
            imageEvent = editorialSlot.inView,
        )
    }
}

/*
 * Renders a personal-details form step with a nickname input, an age-group picker and a city
 * input, inside a ContentStepScreen that supplies a single next button. PersonalDetailsStepScreen
 * reads field values, errors and the recorded focus field from viewModel.editor, and sends edits
 * back through view-model callbacks. LabelWithRequirement and Nickname are private helpers that
 * draw each field's label and either the nickname input or read-only text. Age is chosen in a
 * bottom sheet whose visibility is local state, recomputed whenever the recorded focus changes.
 */
package app.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.profile.PersonalDetailsState.FocusField
import app.reviews.agegroups.AgeGroupBottomSheet
import app.reviews.ui.MenuItem2
import title.WriteReviewOutlinedTextField
import app.theme.AppTheme
import com.evsazo.shop.reviews.write.ui.WriteReviewClick
import app.analytics.adobe.AdobeAnalyticsState
import com.evsazo.shop.reviews.write.ui.WriteReviewState
import reviews.write.steps.ContentStepScreen
import review.steps.PersonalDetailsStep
import shop.compose.material.BolDropdownTextField

@Composable
private fun LabelWithRequirement(
    label: String,
    requirement: String,
    modifier: Modifier = Modifier,
) {
    // Merging descendants makes accessibility services read the label and its requirement text as
    // one element.
    Row(
        modifier.semantics(mergeDescendants = true) { },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(modifier = Modifier.wrapContentWidth(), text = label, style = AppTheme.typography.overlineLarge)

        // With an empty requirement only the label is drawn; otherwise the requirement is shown
        // with a closing parenthesis appended.
        if (requirement.isNotEmpty()) {
            Text(
                modifier = Modifier.wrapContentWidth(),
                text = "$requirement)",
                style = AppTheme.typography.overlineLarge.merge(AppTheme.typography.titleMedium),
            )
        }
    }
}

@Composable
private fun Nickname(
    field: PersonalDetailsStep.Nickname,
    nickName: TextFieldValue,
    error: String?,
    requester: FocusRequester,
    onNickNameUpdate: (TextFieldValue) -> Unit,
    onNext: KeyboardActionScope.() -> Unit,
) {
    // Only the editable branch attaches the focus requester, so the initial-focus request and the
    // Next action reach this field only when it is editable; otherwise the nickname is shown as
    // plain full-width text.
    if (field.isEditable) {
        WriteReviewOutlinedTextField(
            input = nickName,
            onValueChange = onNickNameUpdate,
            modifier =
                Modifier
                    .padding(top = 4.dp)
                    .focusRequester(requester),
            maxLength = field.maxCharacterCount,
            helperText = field.helper,
            errorText = error,
            singleLine = true,
            keyboardActions = KeyboardActions(onNext = onNext),
            keyboardOptions =
                KeyboardOptions(
                    capitalization = KeyboardCapitalization.None,
                    imeAction = ImeAction.Next,
                ),
        )
    } else {
        Text(
            nickName.text,
            modifier = Modifier
                .padding(top = 4.dp)
                .fillMaxWidth(),
            style = AppTheme.typography.buttonMedium.merge(AppTheme.typography.headlineMedium),
        )
    }
}

@Composable
fun PersonalDetailsStepScreen(
    step: PersonalDetailsStep,
    viewModel: SettingsView,
    onClick: (WriteReviewClick) -> Unit,
    genericState: WriteReviewState.Content,
    onInView: (AdobeAnalyticsState) -> Unit,
) {
    val keyboard = LocalFocusManager.current
    // createRefs is destructured into two requesters, and remember keeps the same instances across
    // recompositions so the Modifier.focusRequester calls below stay bound to them.
    val (nicknameRequester, cityRequester) = remember { FocusRequester.createRefs() }

    val state = viewModel.editor
    val focus = state.focus
    // Keyed on focus, so the flag is reset whenever the editor's focus field changes. For example,
    // if focus changes from NICKNAME to AGE, the block runs again, the flag becomes true and the
    // sheet opens.
    var isBottomSheet by remember(focus) { mutableStateOf(state.focus == FocusField.AGE) }

    // The effect is keyed on Unit, so it runs once when the screen enters composition. It moves
    // focus to the city or nickname field. AGE is handled by the bottom-sheet flag, and any other
    // value does nothing.
    LaunchedEffect(Unit) {
        when (state.focus) {
            FocusField.CITY -> cityRequester.requestFocus()
            FocusField.NICKNAME -> nicknameRequester.requestFocus()
            else -> Unit
        }
    }

    // This runs during composition, so focus moves down one element on every recomposition while
    // the flag is set.
    if (state.shouldMoveFocusDown) {
        keyboard.moveFocus(FocusDirection.Down)
    }

    // The single next button is highlighted while the shared state is loading, and it sends the
    // same click event as the city field's Done action.
    val nextMenu =
        listOf(
            MenuItem2.Toggle(
                text = step.nextButtonLabel,
                highlighted = genericState.loading,
                onClick = { onClick(WriteReviewClick.PersonalDetailsClick) },
            ),
        )

    ContentStepScreen(
        step = step,
        onInView = onInView,
        menuItems = nextMenu,
        events = genericState.scrollFlow,
        warning = genericState.warning,
    ) {
        LabelWithRequirement(step.nickname.label, step.nickname.labelRequirementText, Modifier.fillMaxWidth())
        // On Next, setLoading receives whether the selected age sits after the first group. If the
        // age is groups[2], indexOf gives 2 and the value is true. If the age is groups[0] or is
        // not in the list (-1), the value is false.
        Nickname(
            field = step.nickname,
            nickName = viewModel.editor.nickName,
            error = viewModel.editor.nickNameError,
            requester = nicknameRequester,
            onNickNameUpdate = viewModel::onItemAdded,
            onNext = { viewModel.setLoading(step.age.groups.indexOf(state.age) > 0) },
        )

        LabelWithRequirement(step.age.label, step.age.labelRequirementText, Modifier.fillMaxWidth().padding(top = 16.dp))
        // The dropdown shows the current age and receives ageError as its label; tapping it only
        // opens the bottom sheet.
        BolDropdownTextField(
            value = state.age,
            label = state.ageError,
            modifier = Modifier.padding(top = 4.dp),
            onClick = { isBottomSheet = true },
        )

        LabelWithRequirement(step.city.label, step.city.labelRequirementText, Modifier.fillMaxWidth().padding(top = 16.dp))
        // City edits go to onItemSelected, and the Done key submits the step directly.
        WriteReviewOutlinedTextField(
            input = state.city,
            onValueChange = viewModel::onItemSelected,
            modifier =
                Modifier
                    .padding(top = 4.dp)
                    .focusRequester(cityRequester),
            maxLength = step.city.maxCharacterCount,
            helperText = step.city.hint,
            errorText = state.cityError,
            singleLine = true,
            keyboardActions = KeyboardActions(onDone = { onClick(WriteReviewClick.PersonalDetailsClick) }),
            keyboardOptions =
                KeyboardOptions(
                    capitalization = KeyboardCapitalization.None,
                    imeAction = ImeAction.Done,
                ),
        )
    }

    // selectedIndex is -1 when the current age is not among the groups. A pick passes the chosen
    // group to showMessage and then closes the sheet; dismissing only closes it.
    if (isBottomSheet) {
        AgeGroupBottomSheet(
            title = step.age.hint,
            ageGroups = step.age.groups,
            selectedIndex = step.age.groups.indexOf(state.age),
            onAgeGroupSelected = {
                viewModel.showMessage(it)
                isBottomSheet = false
            },
            onDismissRequest = { isBottomSheet = false },
        )
    }
}

/*
 * Turns a category list and two indices into LazyColumn rows: CategoryListContent is invoked as
 * the list's content lambda and emits one CategoryRow per entry through itemsIndexed. Focus and
 * selection are tested separately, so one row can be both, and an index outside the list marks no
 * row.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlin.Unit

/**
 * The rows of the channel panel's category column (kind 1, the LazyColumn content of
 * ChannelGuidePanel.CategoryList): the focused category is highlighted like a focused channel row,
 * and the category whose channels the panel lists is written in the accent colour.
 */
class CategoryListContent(
    private val categories: List<NamedLink>,
    private val focusedCategory: Int,
    private val selectedCategory: Int,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Focus and selection are matched by position in categories, not by the NamedLink itself,
        // so both indices must stay in step with any reordering or filtering of the list.
        scope.itemsIndexed(categories) { index, category ->
            CategoryRow(category.name, index == focusedCategory, index == selectedCategory)
        }
    }
}

@Composable
private fun CategoryRow(name: String, focused: Boolean, selected: Boolean) {
    // Clip and border share this shape, so the fill and the 2 dp outline follow the same 10 dp
    // corners.
    val shape = RoundedCornerShape(10.dp)
    Row(
        Modifier.fillMaxWidth()
            .height(44.dp)
            .clip(shape)
            .background(if (focused) Color(Palette.selected.toULong()) else Color.Transparent)
            .border(2.dp, if (focused) AppColors.Accent else Color.Transparent, shape)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A focused but unselected row is semibold in the normal text colour.
        Text(
            name,
            color = if (selected) AppColors.Accent else AppColors.Text,
            fontSize = TextScale.Body,
            fontWeight = if (selected || focused) FontWeight.SemiBold else FontWeight.Normal,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

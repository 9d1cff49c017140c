package unnamed

/**
 * The state of one catalogue load (a category list, a category's titles, a title's details, the
 * search index): not asked yet, loading, loaded with its value, or failed with a message for the
 * user.
 */
sealed class UiState<out T> {
    data object Idle : UiState<Nothing>()

    data object Loading : UiState<Nothing>()

    data class Loaded<out T>(@JvmField val value: T) : UiState<T>()

    data class Error(@JvmField val message: String) : UiState<Nothing>()
}

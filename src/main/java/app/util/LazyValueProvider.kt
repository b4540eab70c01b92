package app.util

import app.core.EntryValues

/**
 * Selector 0 computes from the owner's entries, 1 returns listener items or shared defaults, and
 * anything else returns items after refreshing.
 */
internal class LazyValueProvider(
    private val owner: ProviderOwner,
    private val selector: Int
) : () -> Any? {

    override fun invoke(): Any? =
        when (selector) {
            0 -> EntryValues.compute(owner, owner.entries.value)
            1 -> owner.listener?.getItems() ?: ProviderDefaults.emptyItems
            // refresh() runs only for its effect; the list handed on stays empty
            else -> owner.listener?.let {
                it.refresh()
                ArrayList<Any>(0)
            }.let {
                // This receives null when there is no listener and an empty list otherwise.
                ProviderDefaults.toItemArray(it)
            }
        }
}

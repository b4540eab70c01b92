/*
 * Empty marker interface with no methods; implementing it adds no behaviour.
 */
package adapters;

public interface FragmentMarker {
}

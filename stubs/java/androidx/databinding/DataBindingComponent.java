/*
 * Stand-in for the androidx.databinding runtime, which no registry serves. The project declares no
 * binding adapters, so the component has no members. Not the real library.
 */
package androidx.databinding;

public interface DataBindingComponent {
}

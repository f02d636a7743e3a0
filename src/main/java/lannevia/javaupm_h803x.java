/*
 * Declares an empty public class with no fields or methods.
 */
package lannevia;

public class javaupm_h803x {
}

/*
 * Declares an empty public class with no fields or methods.
 */
package GameObjects;

public class Bomb {
}

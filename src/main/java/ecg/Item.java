/*
 * Holds a string key, three int slots that default to -1 when unset, and an extra value.
 */
package ecg;

public final class Item implements Comparable {
    public String key;
    public int first = -1;
    public int second = -1;
    public int third = -1;
    public int extra;

    public Item() { }

    @Override
    public final int compareTo(Object o) {
        // The argument's key is compared against this one, which reverses String order: keys "a"
        // and "b" sort as "b", "a".
        return ((Item) o).key.compareTo(this.key);
    }

    public Item(int first, int second, int third, String key) {
        this.key = key;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}

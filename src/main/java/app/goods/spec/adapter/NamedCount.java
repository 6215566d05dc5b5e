/*
 * Pairs a name, fixed at construction, with a count that starts at 0 and can be changed later.
 */
package app.goods.spec.adapter;

public class NamedCount {
    public String name;
    public int count;

    public NamedCount(String name) {
        this.name = name;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }
}

// Stand-in for MaterialShowcaseView's ShowcaseConfig (library not served here): settings shared
// by the items of a sequence; only the delay before each item is used.
package uk.co.deanwild.materialshowcaseview;

public class ShowcaseConfig {

    private long delay = 0;

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public long getDelay() {
        return delay;
    }
}

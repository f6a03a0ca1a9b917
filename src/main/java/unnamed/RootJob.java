/*
 * Job(parent) under the name the animator-scale code uses: a plain job (y21).
 */
package unnamed;

public class RootJob extends y21 {
    public RootJob(Object parent) {
        super(parent);
    }
}

/*
 * Unchecked exception whose message is the report text already submitted.
 */
package unnamed;

public class ReportedException extends RuntimeException {
    private static final long serialVersionUID = -5478704703003824000L;


    public ReportedException(String s) {
        super(s);
    }
}

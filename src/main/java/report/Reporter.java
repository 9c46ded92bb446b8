/*
 * Marks the client of the report services.
 */
package report;

public interface Reporter {
}

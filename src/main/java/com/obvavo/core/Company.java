/*
 * The companies whose pages the app can show; each id is the lower-case name, as in the names of
 * the web pages.
 */
package com.obvavo.core;

public enum Company {
    LY("ly"), MW("mw"), LF("lf"), XZH("xzh"), YFY("yfy"), JWL("jwl"), SY("sy"), YY("yy"), ATYY("atyy"),
    YFFY("yffy"), TCMM("tcmm"), NYYY("nyyy");

    public final String id;

    Company(String id) {
        this.id = id;
    }

    /**
     * The company with the given id, or fallback when none has it.
     */
    public static Company positionById(String id, Company fallback) {
        for (Company company : values()) {
            if (company.id.equals(id)) {
                return company;
            }
        }
        return fallback;
    }
}

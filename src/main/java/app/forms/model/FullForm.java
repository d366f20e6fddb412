package app.forms.model;

/**
 * One row of fullform.db: an abbreviation and what it stands for.
 */
public class FullForm {

    /**
     * FormFilter matches queries against acronym, ignoring case.
     */
    public String acronym;
    public String fullForm;

}

// Stand-in for the Kingdee Cosmic platform's class kd.bos.servicehelper.org.OrgUnitServiceHelper.
package kd.bos.servicehelper.org;

public class OrgUnitServiceHelper {

    /**
     * The order in which org-structure rows (bos_org_structure) are listed: the setting kd.org.structure.sortfields,
     * by default the long number, so that a parent comes before its children.
     */
    public static String getOrgStructureSortFields() {
        return System.getProperty("kd.org.structure.sortfields", "longnumber");
    }
}

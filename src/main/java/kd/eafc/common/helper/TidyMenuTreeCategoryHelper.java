/*
 * Builds lists of TidyMenuTreeCategoryDto for four kinds of category: pre-archive, tidy menu,
 * shelf on/off and FR report dynamic form. Each list holds one DTO per constant of that kind's
 * enum, followed by the entries a new BusinessTypeConfig supplies. Callers look entries up by tab
 * key plus business number, by name, or by business number. The constructor loads only the kinds
 * named in its arguments, and instance lookups read those loaded fields. A kind must therefore be
 * requested at construction before its instance lookups are used, because its field otherwise
 * stays null. The two static lookups by name rebuild their list on each call instead.
 */
package kd.eafc.common.helper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import kd.eafc.common.category.CategoryManagerHelper;
import kd.eafc.common.dto.archive.BusinessTypeConfig;
import kd.eafc.common.dto.tree.TidyMenuTreeCategoryDto;
import kd.eafc.common.enumz.FrReportDyFormEnum;
import kd.eafc.common.enumz.PreArchiveReceptTipEnum;
import kd.eafc.common.enumz.ShelfOnOffTipEnum;
import kd.eafc.common.enumz.VoucherTidyTipEnum;

public class TidyMenuTreeCategoryHelper {

    /**
     * These four keys are matched exactly, with case sensitivity, against the constructor
     * arguments through List.contains.
     */
    public static final String PRE_ARCHIVE = "PRE_ARCHIVE";
    public static final String TIDY_MENU = "TIDY_MENU";

    public static final String SHELF_ON_OFF = "SHELF_ON_OFF";

    public static final String FR_REPORT_DY_FORM = "FR_REPORT_DY_FORM";

    /**
     * Set only when PRE_ARCHIVE is requested or no types are given. Otherwise it stays null, and
     * the instance pre-archive lookups cannot run.
     */
    private List<TidyMenuTreeCategoryDto> preArchiveReceptTipDtos;

    private List<TidyMenuTreeCategoryDto> tidyMenuTreeTipDtos;

    private List<TidyMenuTreeCategoryDto> shelfOnOffTipDtos;

    private List<TidyMenuTreeCategoryDto> frReportDyFormDtos;

    /**
     * For example, new TidyMenuTreeCategoryHelper(TIDY_MENU) fills only tidyMenuTreeTipDtos, and
     * the other three fields stay null. Unknown keys are ignored, so passing only unknown keys
     * loads nothing, and a repeated key loads its list once.
     */
    public TidyMenuTreeCategoryHelper(String... types){
        // A null array and an empty array both fall through to the else branch, which loads all
        // four lists.
        if(types != null && types.length > 0){
            if(Arrays.asList(types).contains(PRE_ARCHIVE)) {
                preArchiveReceptTipDtos = getPreArchiveReceptTipDtos();
            }
            if(Arrays.asList(types).contains(TIDY_MENU)){
                tidyMenuTreeTipDtos = getTidyMenuTreeCategoryDtos();
            }
            if(Arrays.asList(types).contains(SHELF_ON_OFF)){
                shelfOnOffTipDtos = getShelfOnOffTipDtos();
            }

            if(Arrays.asList(types).contains(FR_REPORT_DY_FORM)){
                frReportDyFormDtos = getFrReportDyFormDtos();
            }
        }else {
            preArchiveReceptTipDtos = getPreArchiveReceptTipDtos();
            tidyMenuTreeTipDtos = getTidyMenuTreeCategoryDtos();
            shelfOnOffTipDtos = getShelfOnOffTipDtos();
            frReportDyFormDtos = getFrReportDyFormDtos();
        }
    }

    /**
     * Returns the first entry whose tab key and business number both equal the arguments, or null
     * when none does. Enum-built entries precede config entries, so on a duplicate key pair the
     * enum entry wins. Each entry's tab key and business number must be non-null, since equals is
     * called on them.
     */
    public TidyMenuTreeCategoryDto getPreArchiveEnumByTabKeyBusNum(String tabKey, String busNum) {
        List<TidyMenuTreeCategoryDto> values = this.preArchiveReceptTipDtos;
        Optional<TidyMenuTreeCategoryDto> firstOpt = values.stream().filter(item -> item.getTabKey().equals(tabKey) && item.getBusNum().equals(busNum)).findFirst();
        return firstOpt.orElse(null);
    }

    /**
     * Static, so it needs no constructor call: it builds a fresh pre-archive list from the enum
     * and a new BusinessTypeConfig on every call.
     */
    public static TidyMenuTreeCategoryDto getPreArchiveEnumByName(String name) {
        List<TidyMenuTreeCategoryDto> values = getPreArchiveReceptTipDtos();
        Optional<TidyMenuTreeCategoryDto> firstOpt = values.stream().filter(item -> item.getName().equals(name)).findFirst();
        return firstOpt.orElse(null);
    }


    /**
     * Returns every entry with this business number in list order, or an empty list when none
     * match.
     */
    public List<TidyMenuTreeCategoryDto> getPreArchiveEnumByBusNum(String busNum) {
        List<TidyMenuTreeCategoryDto> values = this.preArchiveReceptTipDtos ;
        return values.stream().filter(item -> item.getBusNum().equals(busNum)).collect(Collectors.toList());
    }





    public TidyMenuTreeCategoryDto getTidyMenuTreeTipEnumByTabKeyBusNum(String tabKey, String busNum) {
        List<TidyMenuTreeCategoryDto> values = this.tidyMenuTreeTipDtos;
        Optional<TidyMenuTreeCategoryDto> firstOpt = values.stream().filter(item -> item.getTabKey().equals(tabKey) && item.getBusNum().equals(busNum)).findFirst();
        return firstOpt.orElse(null);
    }


    public TidyMenuTreeCategoryDto getTidyMenuTreeTipEnumByName(String name) {
        List<TidyMenuTreeCategoryDto> values = this.tidyMenuTreeTipDtos;
        Optional<TidyMenuTreeCategoryDto> firstOpt = values.stream().filter(item -> item.getName().equals(name)).findFirst();
        return firstOpt.orElse(null);
    }


    /**
     * Filters on business number and stanType, not on tab key. Integer.equals matches by value, so
     * stanType 2 selects entries whose stan type is 2, and a null stanType matches nothing.
     */
    public List<TidyMenuTreeCategoryDto> getTidyMenuTreeTipEnumByTabKeyStanType(String busNum, Integer stanType) {
        List<TidyMenuTreeCategoryDto> values = this.tidyMenuTreeTipDtos ;
        return values.stream().filter(item -> item.getStanType().equals(stanType) && item.getBusNum().equals(busNum)).collect(Collectors.toList());
    }

    public TidyMenuTreeCategoryDto getFrReportDyFormEnumByTabKeyBusNum(String tabKey, String busNum) {
        List<TidyMenuTreeCategoryDto> values = this.frReportDyFormDtos;
        Optional<TidyMenuTreeCategoryDto> firstOpt = values.stream().filter(item -> item.getTabKey().equals(tabKey) && item.getBusNum().equals(busNum)).findFirst();
        return firstOpt.orElse(null);
    }


    public TidyMenuTreeCategoryDto getFrReportDyFormEnumByName(String name) {
        List<TidyMenuTreeCategoryDto> values = this.frReportDyFormDtos;
        Optional<TidyMenuTreeCategoryDto> firstOpt = values.stream().filter(item -> item.getName().equals(name)).findFirst();
        return firstOpt.orElse(null);
    }


    public List<TidyMenuTreeCategoryDto> getFrReportDyFormEnumByBusNum(String busNum) {
        List<TidyMenuTreeCategoryDto> values = this.frReportDyFormDtos ;
        return values.stream().filter(item -> item.getBusNum().equals(busNum)).collect(Collectors.toList());
    }

    public TidyMenuTreeCategoryDto getShelfOnOffEnumByTabKeyBusNum(String tabKey, String busNum) {
        List<TidyMenuTreeCategoryDto> values = this.shelfOnOffTipDtos;
        Optional<TidyMenuTreeCategoryDto> firstOpt = values.stream().filter(item -> item.getTabKey().equals(tabKey) && item.getBusNum().equals(busNum)).findFirst();
        return firstOpt.orElse(null);
    }

    /**
     * Like getPreArchiveEnumByName, this rebuilds the shelf list on every call rather than reading
     * shelfOnOffTipDtos.
     */
    public static TidyMenuTreeCategoryDto getShelfOnOffEnumByName(String name) {
        List<TidyMenuTreeCategoryDto> values = getShelfOnOffTipDtos();
        Optional<TidyMenuTreeCategoryDto> firstOpt = values.stream().filter(item -> item.getName().equals(name)).findFirst();
        return firstOpt.orElse(null);
    }


    /**
     * The paper manage mode is fetched on each call. With mode "1", matching entries whose names
     * end in "TAB1" are dropped. With any other mode, including null, names ending in "TAB4" are
     * dropped instead.
     */
    public List<TidyMenuTreeCategoryDto> getShelfOnOffEnumByBusNum(String busNum) {
        List<TidyMenuTreeCategoryDto> values = this.shelfOnOffTipDtos ;
        String paperManageMode = CategoryManagerHelper.getPaperManageMode(busNum);
        List<TidyMenuTreeCategoryDto> voucherTidys;
        // the paper manage mode decides which tab is left out
        if("1".equals(paperManageMode)){
            voucherTidys= values.stream().filter(item -> item.getBusNum().equals(busNum) && !item.getName().endsWith("TAB1")).collect(Collectors.toList());
        }else{
            voucherTidys = values.stream().filter(item -> item.getBusNum().equals(busNum) && !item.getName().endsWith("TAB4")).collect(Collectors.toList());
        }
        return voucherTidys;
    }



    /**
     * Returns a new mutable list: the enum constants converted in declaration order, then the
     * config's entries. The result is not cached, so each call repeats the enum walk and creates a
     * new BusinessTypeConfig.
     */
    private static List<TidyMenuTreeCategoryDto> getPreArchiveReceptTipDtos() {
        BusinessTypeConfig config = new BusinessTypeConfig();
        List<TidyMenuTreeCategoryDto> categoryDtoList = new ArrayList<>();
        PreArchiveReceptTipEnum[] values = PreArchiveReceptTipEnum.values();
        Arrays.stream(values).forEach(item -> {
            TidyMenuTreeCategoryDto dto = new TidyMenuTreeCategoryDto();
            dto.setBusNum(item.getBusNum());
            dto.setName(item.getName());
            dto.setBillEntityId(item.getBillEntityId());
            dto.setVisible(item.isVisible());
            dto.setQfilter(item.getQfilter());
            dto.setFilterTab(item.getFilterTab());
            dto.setStanType(item.getStanType());
            dto.setTabKey(item.getTabKey());
            categoryDtoList.add(dto);
        });


        // The config entries are appended after the enum ones, which is why the first-match
        // lookups prefer enum entries.
        List<TidyMenuTreeCategoryDto> preArchiveReceptTipDtos = config.getPreArchiveReceptTipDtos();
        categoryDtoList.addAll(preArchiveReceptTipDtos);


        return categoryDtoList;
    }


    /**
     * Follows the same enum-then-config pattern, but also copies the report flag, which the other
     * three builders leave unset on their DTOs.
     */
    private static List<TidyMenuTreeCategoryDto> getTidyMenuTreeCategoryDtos() {
        BusinessTypeConfig config = new BusinessTypeConfig();
        List<TidyMenuTreeCategoryDto> categoryDtoList = new ArrayList<>();
        VoucherTidyTipEnum[] values = VoucherTidyTipEnum.values();
        Arrays.stream(values).forEach(item -> {
            TidyMenuTreeCategoryDto dto = new TidyMenuTreeCategoryDto();
            dto.setBusNum(item.getBusNum());
            dto.setName(item.getName());
            dto.setBillEntityId(item.getBillEntityId());
            dto.setVisible(item.isVisible());
            dto.setQfilter(item.getQfilter());
            dto.setFilterTab(item.getFilterTab());
            dto.setStanType(item.getStanType());
            dto.setTabKey(item.getTabKey());
            dto.setReport(item.isReport());
            categoryDtoList.add(dto);
        });

        List<TidyMenuTreeCategoryDto> tidyMenuTreeTipDtos = config.getTidyMenuTreeTipDtos();
        categoryDtoList.addAll(tidyMenuTreeTipDtos);

        return categoryDtoList;
    }



    /**
     * Builds the shelf list that getShelfOnOffEnumByBusNum later narrows by paper manage mode,
     * again with enum entries ahead of config entries.
     */
    private static List<TidyMenuTreeCategoryDto> getShelfOnOffTipDtos() {
        BusinessTypeConfig config = new BusinessTypeConfig();
        List<TidyMenuTreeCategoryDto> categoryDtoList = new ArrayList<>();
        ShelfOnOffTipEnum[] values = ShelfOnOffTipEnum.values();
        Arrays.stream(values).forEach(item -> {
            TidyMenuTreeCategoryDto dto = new TidyMenuTreeCategoryDto();
            dto.setBusNum(item.getBusNum());
            dto.setName(item.getName());
            dto.setBillEntityId(item.getBillEntityId());
            dto.setVisible(item.isVisible());
            dto.setQfilter(item.getQfilter());
            dto.setFilterTab(item.getFilterTab());
            dto.setStanType(item.getStanType());
            dto.setTabKey(item.getTabKey());
            categoryDtoList.add(dto);
        });


        List<TidyMenuTreeCategoryDto> shelfOnOffTipDtos = config.getShelfOnOffTipDtos();
        categoryDtoList.addAll(shelfOnOffTipDtos);


        return categoryDtoList;
    }


    /**
     * Uses the same field copy as the pre-archive builder, with FrReportDyFormEnum constants
     * followed by the config's FR report entries.
     */
    private static List<TidyMenuTreeCategoryDto> getFrReportDyFormDtos() {
        BusinessTypeConfig config = new BusinessTypeConfig();
        List<TidyMenuTreeCategoryDto> categoryDtoList = new ArrayList<>();
        FrReportDyFormEnum[] values = FrReportDyFormEnum.values();
        Arrays.stream(values).forEach(item -> {
            TidyMenuTreeCategoryDto dto = new TidyMenuTreeCategoryDto();
            dto.setBusNum(item.getBusNum());
            dto.setName(item.getName());
            dto.setBillEntityId(item.getBillEntityId());
            dto.setVisible(item.isVisible());
            dto.setQfilter(item.getQfilter());
            dto.setFilterTab(item.getFilterTab());
            dto.setStanType(item.getStanType());
            dto.setTabKey(item.getTabKey());
            categoryDtoList.add(dto);
        });
        List<TidyMenuTreeCategoryDto> frReportDyFormDtos = config.getFrReportDyFormDtos();
        categoryDtoList.addAll(frReportDyFormDtos);

        return categoryDtoList;
    }




}

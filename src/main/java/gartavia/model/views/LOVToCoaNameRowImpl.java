package gartavia.model.views;

import java.math.BigInteger;

import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.ViewRowImpl;

/**
 * Row for the chart-of-accounts list. Typed accessors read and write storage by index, so each
 * constant below must equal that attribute's position in the view definition.
 */
public class LOVToCoaNameRowImpl extends ViewRowImpl {


    /**
     * Each index is firstIndex() plus the enum ordinal. With firstIndex 0, OrgId is 0, CoaId is 2
     * and HoOrgId is 15. Reordering the enum shifts every index.
     */
    public static final int ORGID =
        AttributesEnum.OrgId.index();
    public static final int SLOCID =
        AttributesEnum.SlocId.index();
    public static final int COAID =
        AttributesEnum.CoaId.index();
    public static final int COANM =
        AttributesEnum.CoaNm.index();
    public static final int COAALIAS =
        AttributesEnum.CoaAlias.index();
    public static final int COALEGCD =
        AttributesEnum.CoaLegCd.index();
    public static final int COGNM =
        AttributesEnum.CogNm.index();
    public static final int COGID =
        AttributesEnum.CogId.index();
    public static final int ACCNM =
        AttributesEnum.AccNm.index();
    public static final int ACCALIAS =
        AttributesEnum.AccAlias.index();
    public static final int ACCLEGCODE =
        AttributesEnum.AccLegCode.index();
    public static final int ACCTYPE =
        AttributesEnum.AccType.index();
    public static final int ACCTYPEDESC =
        AttributesEnum.AccTypeDesc.index();
    public static final int CLDID =
        AttributesEnum.CldId.index();
    public static final int NAID =
        AttributesEnum.NaId.index();
    public static final int HOORGID =
        AttributesEnum.HoOrgId.index();

    /**
     * This is the default constructor.
     */
    public LOVToCoaNameRowImpl() {
    }


    /**Gets the attribute value for OrgId.
     * @return the OrgId
     */
    public String getOrgId() {
        // getAttributeInternal reads the stored value directly, so AttributesEnum.get calling this
        // getter does not loop back into getAttrInvokeAccessor.
        return (String) getAttributeInternal(ORGID);
    }

    /**Sets <code>value</code> as the attribute value for OrgId.
     * @param value value to set the OrgId
     */
    public void setOrgId(String value) {
        setAttributeInternal(ORGID, value);
    }

    /**Gets the attribute value for SlocId.
     * @return the SlocId
     */
    public Integer getSlocId() {
        return (Integer) getAttributeInternal(SLOCID);
    }

    /**Sets <code>value</code> as the attribute value for SlocId.
     * @param value value to set the SlocId
     */
    public void setSlocId(Integer value) {
        setAttributeInternal(SLOCID, value);
    }

    /**Gets the attribute value for CoaId.
     * @return the CoaId
     */
    public BigInteger getCoaId() {
        // CoaId is held as BigInteger, so a value stored as another numeric type fails this cast.
        return (BigInteger) getAttributeInternal(COAID);
    }

    /**Sets <code>value</code> as the attribute value for CoaId.
     * @param value value to set the CoaId
     */
    public void setCoaId(BigInteger value) {
        setAttributeInternal(COAID, value);
    }

    /**Gets the attribute value for CoaNm.
     * @return the CoaNm
     */
    public String getCoaNm() {
        return (String) getAttributeInternal(COANM);
    }

    /**Sets <code>value</code> as the attribute value for CoaNm.
     * @param value value to set the CoaNm
     */
    public void setCoaNm(String value) {
        setAttributeInternal(COANM, value);
    }

    /**Gets the attribute value for CoaAlias.
     * @return the CoaAlias
     */
    public String getCoaAlias() {
        return (String) getAttributeInternal(COAALIAS);
    }

    /**Sets <code>value</code> as the attribute value for CoaAlias.
     * @param value value to set the CoaAlias
     */
    public void setCoaAlias(String value) {
        setAttributeInternal(COAALIAS, value);
    }

    /**Gets the attribute value for CoaLegCd.
     * @return the CoaLegCd
     */
    public String getCoaLegCd() {
        return (String) getAttributeInternal(COALEGCD);
    }

    /**Sets <code>value</code> as the attribute value for CoaLegCd.
     * @param value value to set the CoaLegCd
     */
    public void setCoaLegCd(String value) {
        setAttributeInternal(COALEGCD, value);
    }

    /**Gets the attribute value for CogNm.
     * @return the CogNm
     */
    public String getCogNm() {
        return (String) getAttributeInternal(COGNM);
    }

    /**Sets <code>value</code> as the attribute value for CogNm.
     * @param value value to set the CogNm
     */
    public void setCogNm(String value) {
        setAttributeInternal(COGNM, value);
    }

    /**Gets the attribute value for CogId.
     * @return the CogId
     */
    public String getCogId() {
        return (String) getAttributeInternal(COGID);
    }

    /**Sets <code>value</code> as the attribute value for CogId.
     * @param value value to set the CogId
     */
    public void setCogId(String value) {
        setAttributeInternal(COGID, value);
    }

    /**Gets the attribute value for AccNm.
     * @return the AccNm
     */
    public String getAccNm() {
        return (String) getAttributeInternal(ACCNM);
    }

    /**Sets <code>value</code> as the attribute value for AccNm.
     * @param value value to set the AccNm
     */
    public void setAccNm(String value) {
        setAttributeInternal(ACCNM, value);
    }

    /**Gets the attribute value for AccAlias.
     * @return the AccAlias
     */
    public String getAccAlias() {
        return (String) getAttributeInternal(ACCALIAS);
    }

    /**Sets <code>value</code> as the attribute value for AccAlias.
     * @param value value to set the AccAlias
     */
    public void setAccAlias(String value) {
        setAttributeInternal(ACCALIAS, value);
    }

    /**Gets the attribute value for AccLegCode.
     * @return the AccLegCode
     */
    public String getAccLegCode() {
        return (String) getAttributeInternal(ACCLEGCODE);
    }

    /**Sets <code>value</code> as the attribute value for AccLegCode.
     * @param value value to set the AccLegCode
     */
    public void setAccLegCode(String value) {
        setAttributeInternal(ACCLEGCODE, value);
    }

    /**Gets the attribute value for AccType.
     * @return the AccType
     */
    public Long getAccType() {
        // AccType is Long, unlike SlocId (Integer) and CoaId and NaId (BigInteger). Callers must
        // pass the matching boxed type.
        return (Long) getAttributeInternal(ACCTYPE);
    }

    /**Sets <code>value</code> as the attribute value for AccType.
     * @param value value to set the AccType
     */
    public void setAccType(Long value) {
        setAttributeInternal(ACCTYPE, value);
    }

    /**Gets the attribute value for AccTypeDesc.
     * @return the AccTypeDesc
     */
    public String getAccTypeDesc() {
        return (String) getAttributeInternal(ACCTYPEDESC);
    }

    /**Sets <code>value</code> as the attribute value for AccTypeDesc.
     * @param value value to set the AccTypeDesc
     */
    public void setAccTypeDesc(String value) {
        setAttributeInternal(ACCTYPEDESC, value);
    }

    /**Gets the attribute value for CldId.
     * @return the CldId
     */
    public String getCldId() {
        return (String) getAttributeInternal(CLDID);
    }

    /**Sets <code>value</code> as the attribute value for CldId.
     * @param value value to set the CldId
     */
    public void setCldId(String value) {
        setAttributeInternal(CLDID, value);
    }

    /**Gets the attribute value for NaId.
     * @return the NaId
     */
    public BigInteger getNaId() {
        // NaId, like CoaId, is BigInteger; a Long or Integer value fails this cast.
        return (BigInteger) getAttributeInternal(NAID);
    }

    /**Sets <code>value</code> as the attribute value for NaId.
     * @param value value to set the NaId
     */
    public void setNaId(BigInteger value) {
        setAttributeInternal(NAID, value);
    }

    /**Gets the attribute value for HoOrgId.
     * @return the HoOrgId
     */
    public String getHoOrgId() {
        return (String) getAttributeInternal(HOORGID);
    }

    /**Sets <code>value</code> as the attribute value for HoOrgId.
     * @param value value to set the HoOrgId
     */
    public void setHoOrgId(String value) {
        setAttributeInternal(HOORGID, value);
    }

    /**getAttrInvokeAccessor: reads an attribute through its accessor.
     * @param index the index identifying the attribute
     * @param attrDef the attribute
     * @return the attribute value
     * @throws Exception
     */
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Indexes 0 to 15 (count() is 0 + 16) go through the enum to the typed getter. Any other
        // index falls back to the framework accessor.
        if ((index >= AttributesEnum.firstIndex()) &&
            (index < AttributesEnum.count()))
            return AttributesEnum.staticValues()[index -
                AttributesEnum.firstIndex()].get(this);
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**setAttrInvokeAccessor: writes an attribute through its accessor.
     * @param index the index identifying the attribute
     * @param value the value to assign to the attribute
     * @param attrDef the attribute
     * @throws Exception
     */
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        if ((index >= AttributesEnum.firstIndex()) &&
            (index < AttributesEnum.count())) {
            // Routing through put applies the typed setter's cast, so a value of the wrong class
            // throws ClassCastException here.
            AttributesEnum.staticValues()[index -
                                          AttributesEnum.firstIndex()].put(this,
                                                                           value);
            // Returns early so the framework setter does not write the same attribute a second
            // time.
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }


    /**
     * One constant per attribute, in attribute-index order. get and put bridge generic index-based
     * access to the typed accessors.
     */
    public enum AttributesEnum {
        OrgId {
            public Object get(LOVToCoaNameRowImpl obj) {
                return obj.getOrgId();
            }

            public void put(LOVToCoaNameRowImpl obj, Object value) {
                obj.setOrgId((String) value);
            }
        }
        ,
        SlocId {
            public Object get(LOVToCoaNameRowImpl obj) {
                return obj.getSlocId();
            }

            public void put(LOVToCoaNameRowImpl obj, Object value) {
                obj.setSlocId((Integer) value);
            }
        }
        ,
        CoaId {
            public Object get(LOVToCoaNameRowImpl obj) {
                return obj.getCoaId();
            }

            public void put(LOVToCoaNameRowImpl obj, Object value) {
                // This cast fails for a Long or Integer value; the caller must convert to
                // BigInteger first.
                obj.setCoaId((BigInteger) value);
            }
        }
        ,
        CoaNm {
            public Object get(LOVToCoaNameRowImpl obj) {
                return obj.getCoaNm();
            }

            public void put(LOVToCoaNameRowImpl obj, Object value) {
                obj.setCoaNm((String) value);
            }
        }
        ,
        CoaAlias {
            public Object get(LOVToCoaNameRowImpl obj) {
                return obj.getCoaAlias();
            }

            public void put(LOVToCoaNameRowImpl obj, Object value) {
                obj.setCoaAlias((String) value);
            }
        }
        ,
        CoaLegCd {
            public Object get(LOVToCoaNameRowImpl obj) {
                return obj.getCoaLegCd();
            }

            public void put(LOVToCoaNameRowImpl obj, Object value) {
                obj.setCoaLegCd((String) value);
            }
        }
        ,
        CogNm {
            public Object get(LOVToCoaNameRowImpl obj) {
                return obj.getCogNm();
            }

            public void put(LOVToCoaNameRowImpl obj, Object value) {
                obj.setCogNm((String) value);
            }
        }
        ,
        CogId {
            public Object get(LOVToCoaNameRowImpl obj) {
                return obj.getCogId();
            }

            public void put(LOVToCoaNameRowImpl obj, Object value) {
                obj.setCogId((String) value);
            }
        }
        ,
        AccNm {
            public Object get(LOVToCoaNameRowImpl obj) {
                return obj.getAccNm();
            }

            public void put(LOVToCoaNameRowImpl obj, Object value) {
                obj.setAccNm((String) value);
            }
        }
        ,
        AccAlias {
            public Object get(LOVToCoaNameRowImpl obj) {
                return obj.getAccAlias();
            }

            public void put(LOVToCoaNameRowImpl obj, Object value) {
                obj.setAccAlias((String) value);
            }
        }
        ,
        AccLegCode {
            public Object get(LOVToCoaNameRowImpl obj) {
                return obj.getAccLegCode();
            }

            public void put(LOVToCoaNameRowImpl obj, Object value) {
                obj.setAccLegCode((String) value);
            }
        }
        ,
        AccType {
            public Object get(LOVToCoaNameRowImpl obj) {
                return obj.getAccType();
            }

            public void put(LOVToCoaNameRowImpl obj, Object value) {
                obj.setAccType((Long) value);
            }
        }
        ,
        AccTypeDesc {
            public Object get(LOVToCoaNameRowImpl obj) {
                return obj.getAccTypeDesc();
            }

            public void put(LOVToCoaNameRowImpl obj, Object value) {
                obj.setAccTypeDesc((String) value);
            }
        }
        ,
        CldId {
            public Object get(LOVToCoaNameRowImpl obj) {
                return obj.getCldId();
            }

            public void put(LOVToCoaNameRowImpl obj, Object value) {
                obj.setCldId((String) value);
            }
        }
        ,
        NaId {
            public Object get(LOVToCoaNameRowImpl obj) {
                return obj.getNaId();
            }

            public void put(LOVToCoaNameRowImpl obj, Object value) {
                obj.setNaId((BigInteger) value);
            }
        }
        ,
        HoOrgId {
            public Object get(LOVToCoaNameRowImpl obj) {
                return obj.getHoOrgId();
            }

            public void put(LOVToCoaNameRowImpl obj, Object value) {
                obj.setHoOrgId((String) value);
            }
        };

        /**
         * Filled on the first call to staticValues(); null until then.
         */
        private static AttributesEnum[] vals = null;
        /**
         * Offset added to every ordinal. Zero means attribute indexes start at this enum's first
         * constant.
         */
        private static int firstIndex = 0;

        public abstract Object get(LOVToCoaNameRowImpl object);

        public abstract void put(LOVToCoaNameRowImpl object, Object value);

        public int index() {
            // Example: CogId has ordinal 7, so its index is 0 + 7 = 7.
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        public static int count() {
            // One past the last index handled here: 0 + 16 = 16.
            return AttributesEnum.firstIndex() +
                AttributesEnum.staticValues().length;
        }

        public static AttributesEnum[] staticValues() {
            // values() returns a fresh array copy on every call, and caching avoids that
            // allocation on each attribute access. The cached array is shared, so callers must not
            // modify it.
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }
}

-- Tables of the stand-in's embedded database (stubs/kd/bos/db/DB), only the columns the project's raw SQL names
-- (plus fid, the row id, on tables of entities, so that the entity store can keep them in step).
-- Run once when DB is first used; add tables below with CREATE TABLE IF NOT EXISTS.
CREATE TABLE IF NOT EXISTS tk_eafc_base_bill (fid BIGINT PRIMARY KEY);
CREATE TABLE IF NOT EXISTS tk_eafc_voucher (fid BIGINT PRIMARY KEY);
CREATE TABLE IF NOT EXISTS t_eafc_invoice (fid BIGINT PRIMARY KEY);
CREATE TABLE IF NOT EXISTS tk_eafc_business_type (fid BIGINT PRIMARY KEY, fnumber VARCHAR(100));
CREATE TABLE IF NOT EXISTS tk_fpy_custom_catebus (fid BIGINT PRIMARY KEY, fk_eafc_business BIGINT);
CREATE TABLE IF NOT EXISTS tk_fpy_business_relation (fid BIGINT PRIMARY KEY, fk_fpy_parent_pk BIGINT, fk_fpy_child_pk BIGINT, fk_fpy_child_busnum VARCHAR(100));
CREATE TABLE IF NOT EXISTS tk_eafc_voucher_bill (fid BIGINT PRIMARY KEY, fk_eafc_voucher_id BIGINT, fk_eafc_bill_id BIGINT);
CREATE TABLE IF NOT EXISTS tk_eafc_voucher_bank (fid BIGINT PRIMARY KEY, fk_eafc_voucherid BIGINT, fk_eafc_bank_receipt_id BIGINT);
CREATE TABLE IF NOT EXISTS tk_eafc_voucher_invoice (fid BIGINT PRIMARY KEY, fk_eafc_voucher_id BIGINT, fk_eafc_invoice_id BIGINT);
CREATE TABLE IF NOT EXISTS tk_eafc_bill_invoice (fid BIGINT PRIMARY KEY, fk_eafc_bill_id BIGINT, fk_eafc_invoice_id BIGINT);
CREATE TABLE IF NOT EXISTS tk_eafc_bill_bank (fid BIGINT PRIMARY KEY, fk_eafc_billid BIGINT, fk_eafc_bank_receipt_id BIGINT);
CREATE TABLE IF NOT EXISTS tk_eafc_orga (fid BIGINT PRIMARY KEY, fk_eafc_type VARCHAR(10));
CREATE TABLE IF NOT EXISTS tk_eafc_org_structure (fid BIGINT PRIMARY KEY, fk_eafc_arcorg BIGINT, fk_eafc_fullfid VARCHAR(2000));
CREATE TABLE IF NOT EXISTS t_bas_industry_version (fid VARCHAR(50) PRIMARY KEY, fproductnumber VARCHAR(100), fversion VARCHAR(100), fupgradetime TIMESTAMP);

/** Stand-in for the bluemoon card OCR library (not served): driving/vehicle licence fields read by OCR. */
package cn.com.bluemoon.cardocr.lib.bean;

import java.io.Serializable;

/**
 * Holds eighteen licence fields as plain strings, each with a setter that stores the value as
 * given with no checks; only the licence number and certificate number have getters, so the other
 * sixteen values cannot be read back through this class.
 */
public class DrivingLicenseInfo implements Serializable {

    private String licenseNumber;
    private String certificateNumber;
    private String vehicleType;
    private String master;
    private String address;
    private String function;
    private String brandModel;
    private String identifyCode;
    private String engineNumber;
    private String registrationDate;
    private String openingDate;
    private String name;
    private String gender;
    private String nationality;
    private String dateBirth;
    private String quasiDrivingType;
    private String effectiveDate;
    private String startDate;

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public void setCertificateNumber(String certificateNumber) {
        this.certificateNumber = certificateNumber;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setMaster(String master) {
        this.master = master;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public void setBrandModel(String brandModel) {
        this.brandModel = brandModel;
    }

    public void setIdentifyCode(String identifyCode) {
        this.identifyCode = identifyCode;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public void setOpeningDate(String openingDate) {
        this.openingDate = openingDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setDateBirth(String dateBirth) {
        this.dateBirth = dateBirth;
    }

    public void setQuasiDrivingType(String quasiDrivingType) {
        this.quasiDrivingType = quasiDrivingType;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}

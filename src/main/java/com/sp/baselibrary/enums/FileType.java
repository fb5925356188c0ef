/*
 * Separates pictures from other files; getDisName gives the label and getName the constant
 * identifier.
 */
package com.sp.baselibrary.enums;

public enum  FileType implements EnumWithDisName {
    Picture("图片"), File("文件");

    private String disName;

    FileType(String disName) {
        this.disName = disName;
    }

    public String getDisName() {
        return disName;
    }

    @Override
    public String getName() {
        return name();
    }
}

package cn.norvavio.moffice.service.common.oem;

interface Player {
}

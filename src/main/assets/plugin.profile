[
  {
    "pluginId": "Medical_Consult_Damrey",
    "pluginFile": "",
    "pluginFileMD5": "",
    "unpack": true,
    "minAppVersion": 0,
    "maxAppVersion": 0,
    "pluginVersion": 1,
    "appId": 0
  }
]

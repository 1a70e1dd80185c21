CREATE TABLE IF NOT EXISTS yb_config (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    organ_code VARCHAR(64) NOT NULL,
    organ_name VARCHAR(128),
    yb_url VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS yb_ali_config (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    organ_code VARCHAR(64) NOT NULL,
    app_id VARCHAR(64),
    app_private_key TEXT,
    alipay_public_key TEXT,
    server_url VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS yb_tencent_config (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    organ_name VARCHAR(128),
    organ_code VARCHAR(64) NOT NULL,
    tencent_url VARCHAR(255),
    partner_id VARCHAR(64),
    cityc_ode VARCHAR(32),
    channel VARCHAR(64),
    biztype VARCHAR(64),
    tencent_org_codg VARCHAR(64),
    org_chnl_crtf_code VARCHAR(128),
    redirecturl VARCHAR(255),
    org_app_id VARCHAR(128),
    app_id VARCHAR(64),
    merchant_no VARCHAR(64),
    app_secret VARCHAR(128),
    partner_secret VARCHAR(128),
    create_time DATETIME,
    update_time DATETIME,
    status INT DEFAULT 0,
    pay_key VARCHAR(128)
);

CREATE TABLE IF NOT EXISTS yb_user_info (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    user_detils TEXT,
    pay_auth_no VARCHAR(128)
);

CREATE TABLE IF NOT EXISTS his_business_url (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    organ_code VARCHAR(64) NOT NULL,
    his_front_url VARCHAR(255),
    cloud_his_url VARCHAR(255),
    status TINYINT DEFAULT 1
);

CREATE TABLE IF NOT EXISTS yb_prescription_config (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    organ_code VARCHAR(64) NOT NULL,
    city_code VARCHAR(32),
    app_id VARCHAR(64),
    app_secret VARCHAR(128)
);
